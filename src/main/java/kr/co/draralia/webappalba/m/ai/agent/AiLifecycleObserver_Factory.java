/*
 * Supplies AiLifecycleObserver through its no-argument constructor. get() delegates to
 * newInstance, so each call creates a separate observer with no injected dependencies.
 */
package kr.co.draralia.webappalba.m.ai.agent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AiLifecycleObserver_Factory implements Factory<AiLifecycleObserver> {
  @Override
  public AiLifecycleObserver get() {
    return newInstance();
  }

  public static AiLifecycleObserver newInstance() {
    return new AiLifecycleObserver();
  }
}
