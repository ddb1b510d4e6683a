/*
 * Supplies ChatActivity with a ServerApiDataSource. injectMembers fetches one from the provider,
 * and the static injectDataSource stores it in the activity's serviceApi field.
 */
package kr.co.draralia.webappalba.m.chat;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import kr.co.draralia.webappalba.m.net.ServerApiDataSource;

@QualifierMetadata
@DaggerGenerated
public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<ServerApiDataSource> dataSourceProvider;

  public ChatActivity_MembersInjector(Provider<ServerApiDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    injectDataSource(instance, dataSourceProvider.get());
  }

  public static void injectDataSource(ChatActivity instance, ServerApiDataSource dataSource) {
    // The parameter and field names differ, so renaming serviceApi in the activity requires
    // updating this assignment.
    instance.serviceApi = dataSource;
  }
}
