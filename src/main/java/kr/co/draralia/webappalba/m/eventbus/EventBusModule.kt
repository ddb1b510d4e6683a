/*
 * Hilt module that provides the EventBus object to the singleton graph. Before returning it, the
 * module binds the bus's scope to the injected application CoroutineScope, so sends have a scope
 * to launch in.
 */
package kr.co.draralia.webappalba.m.eventbus

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(SingletonComponent::class)
class EventBusModule {

    @Provides
    fun provideEventBus(
        applicationScope: CoroutineScope
    ): EventBus {
        return EventBus.apply {
            setScope(applicationScope)
        }
    }

}
