/*
 * Fills AiAgentActivity's lifecycleObserver field. Each injectMembers call takes one
 * AiLifecycleObserver from the provider and hands it to the static injectLifecycleObserver, which
 * other generated code can also call directly.
 */
package kr.co.draralia.webappalba.m.ai.agent;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AiAgentActivity_MembersInjector implements MembersInjector<AiAgentActivity> {
    private final Provider<AiLifecycleObserver> lifecycleObserverProvider;

    public AiAgentActivity_MembersInjector(Provider<AiLifecycleObserver> lifecycleObserverProvider) {
        this.lifecycleObserverProvider = lifecycleObserverProvider;
    }

    @Override
    public void injectMembers(AiAgentActivity instance) {
        injectLifecycleObserver(instance, lifecycleObserverProvider.get());
    }

    public static void injectLifecycleObserver(AiAgentActivity instance,
                                               AiLifecycleObserver lifecycleObserver) {
        // This writes the activity field directly, so that field must stay non-private and
        // AiAgentActivity must stay in this package.
        instance.lifecycleObserver = lifecycleObserver;
    }
}
