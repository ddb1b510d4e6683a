/*
 * Supplies DLog without any dependencies. get() simply forwards to the static provideDLog, which
 * asks AppModule.INSTANCE for the logger.
 */
package kr.co.draralia.webappalba.m.di;

import com.pelnono.android.library.core.utils.DLog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("nullness")
public final class AppModule_ProvideDLogFactory implements Factory<DLog> {
  @Override
  public DLog get() {
    return provideDLog();
  }

  public static DLog provideDLog() {
    // A null return from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDLog());
  }
}
