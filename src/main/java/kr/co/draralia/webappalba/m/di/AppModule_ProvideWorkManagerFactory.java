/*
 * Supplies the WorkManager binding. get() takes a Context from its provider, and the static
 * provideWorkManager asks AppModule.INSTANCE to produce the WorkManager for it.
 */
package kr.co.draralia.webappalba.m.di;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("nullness")
public final class AppModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private Provider<Context> contextProvider;

  @Override
  public WorkManager get() {
    return provideWorkManager(contextProvider.get());
  }

  public static WorkManager provideWorkManager(Context context) {
    // A null WorkManager from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWorkManager(context));
  }
}
