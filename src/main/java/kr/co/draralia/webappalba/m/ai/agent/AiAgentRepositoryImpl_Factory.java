/*
 * Builds AiAgentRepositoryImpl for the dependency graph. get() reads the current Context and
 * ServerApiDataSource from their providers and passes them to newInstance, which calls the
 * constructor.
 */
package kr.co.draralia.webappalba.m.ai.agent;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.net.ServerApiDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AiAgentRepositoryImpl_Factory implements Factory<AiAgentRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ServerApiDataSource> sourceProvider;

  public AiAgentRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<ServerApiDataSource> sourceProvider) {
    this.contextProvider = contextProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public AiAgentRepositoryImpl get() {
    // Both providers are queried on each call, so every get() constructs a new repository. The
    // arguments follow the constructor's order: context first, then source.
    return newInstance(contextProvider.get(), sourceProvider.get());
  }

  public static AiAgentRepositoryImpl newInstance(Context context, ServerApiDataSource source) {
    return new AiAgentRepositoryImpl(context, source);
  }
}
