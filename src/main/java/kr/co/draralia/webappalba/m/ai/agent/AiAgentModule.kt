/*
 * Declares a Hilt module, currently without bindings, in the application-wide singleton component.
 */
package kr.co.draralia.webappalba.m.ai.agent

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class AiAgentModule {
}
