/*
 * Supplies ApplyChatListAdapter instances through Dagger's Factory interface; get() delegates to
 * the static newInstance(), which builds a fresh adapter with the no-argument constructor on every
 * call.
 */
package kr.co.draralia.webappalba.m.chat.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApplyChatListAdapter_Factory implements Factory<ApplyChatListAdapter> {
  @Override
  public ApplyChatListAdapter get() {
    return newInstance();
  }

  public static ApplyChatListAdapter newInstance() {
    return new ApplyChatListAdapter();
  }
}
