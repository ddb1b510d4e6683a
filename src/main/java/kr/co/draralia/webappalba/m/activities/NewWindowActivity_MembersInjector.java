/*
 * Injects NewWindowActivity's one field from a RecentJobDelegate held since construction;
 * injectMembers just delegates to the static setter, which other generated code can also call
 * directly.
 */
package kr.co.draralia.webappalba.m.activities;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import kr.co.draralia.webappalba.m.jobs.RecentJobDelegate;

@QualifierMetadata
@DaggerGenerated
public final class NewWindowActivity_MembersInjector implements MembersInjector<NewWindowActivity> {
  private final RecentJobDelegate recentJobDelegate;

  public NewWindowActivity_MembersInjector(RecentJobDelegate recentJobDelegate) {
    this.recentJobDelegate = recentJobDelegate;
  }

  @Override
  public void injectMembers(NewWindowActivity instance) {
    injectRecentJobDelegate(instance, recentJobDelegate);
  }

  /**
   * A bare assignment with no null check, so the field must stay non-private for this same-package
   * class to write it.
   */
  public static void injectRecentJobDelegate(NewWindowActivity instance, RecentJobDelegate recentJobDelegate) {
    instance.recentJobDelegate = recentJobDelegate;
  }
}
