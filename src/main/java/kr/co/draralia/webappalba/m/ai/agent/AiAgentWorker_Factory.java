/*
 * Declares an empty annotated class with no fields, methods or factory behavior.
 */
package kr.co.draralia.webappalba.m.ai.agent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AiAgentWorker_Factory {
}
