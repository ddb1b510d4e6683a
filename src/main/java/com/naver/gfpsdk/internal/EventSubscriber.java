/*
 * Same single-method shape as EventListener: one callback per mediation event.
 */
package com.naver.gfpsdk.internal;

public interface EventSubscriber {

    void onEvent(MediationEvents.Event event);

}
