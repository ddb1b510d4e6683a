/*
 * Fills ApplyChatActivity's chatListAdapter field. injectMembers takes one ApplyChatListAdapter
 * from its provider per call and assigns it through the static injectAdapter, which can also be
 * called directly.
 */
package kr.co.draralia.webappalba.m.chat;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import kr.co.draralia.webappalba.m.chat.adapter.ApplyChatListAdapter;

@QualifierMetadata
@DaggerGenerated
public final class ApplyChatActivity_MembersInjector implements MembersInjector<ApplyChatActivity> {
  private final Provider<ApplyChatListAdapter> adapterProvider;

  public ApplyChatActivity_MembersInjector(Provider<ApplyChatListAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(ApplyChatActivity instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(ApplyChatActivity instance, ApplyChatListAdapter adapter) {
    // Writes the field directly, so chatListAdapter must stay accessible from this package.
    instance.chatListAdapter = adapter;
  }
}
