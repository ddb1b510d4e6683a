/*
 * Puts the ServerApiDataSource dependency into PushListFragment's serverApiDataSource field
 * through the static injectServerApiDataSource.
 */
package kr.co.draralia.webappalba.m.push;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import kr.co.draralia.webappalba.m.net.ServerApiDataSource;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushListFragment_MembersInjector implements MembersInjector<PushListFragment> {
  @Override
  public void injectMembers(PushListFragment instance) {
    // No providers are held here; fields are set through the static injector below.
  }

  // Writes the field directly, so serverApiDataSource must stay non-private and reachable from
  // this package. A null argument is stored as is.
  public static void injectServerApiDataSource(PushListFragment instance,
      ServerApiDataSource serverApiDataSource) {
    instance.serverApiDataSource = serverApiDataSource;
  }
}
