/*
 * Factory that obtains an EventBus from an EventBusModule instance, passing it a CoroutineScope
 * taken from a provider.
 */
package kr.co.draralia.webappalba.m.eventbus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventBusModule_ProviderEventBusFactory implements Factory<EventBus> {
  private EventBusModule module;

  private Provider<CoroutineScope> scopeProvider;

  @Override
  public EventBus get() {
    return providerEventBus(module, scopeProvider.get());
  }

  public static EventBus providerEventBus(EventBusModule instance, CoroutineScope scope) {
    // checkNotNullFromProvides throws a NullPointerException if provideEventBus returns null, so
    // callers never receive a null bus.
    return Preconditions.checkNotNullFromProvides(instance.provideEventBus(scope));
  }
}
