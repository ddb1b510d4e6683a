/*
 * Three static setters, one per NPayActivity field, each a bare assignment with no null check;
 * none reads another field, so the order they are called in does not change the result.
 */
package kr.co.draralia.webappalba.m.ads;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import kr.co.draralia.webappalba.m.net.ServerApiDataSource;
import kr.co.draralia.webappalba.m.sign.SignService;
import kr.co.draralia.webappalba.m.tracker.AppTracking;

/**
 * Static helpers that write NPayActivity's injected fields directly.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NPayActivity_MembersInjector implements MembersInjector<NPayActivity> {
  @Override
  public void injectMembers(NPayActivity instance) {
    // No providers are held here; fields are set through the static injectors below.
  }

  public static void injectSignService(NPayActivity instance, SignService signService) {
    instance.signService = signService;
  }

  public static void injectAppTracking(NPayActivity instance, AppTracking appTracking) {
    instance.appTracking = appTracking;
  }

  // The parameter name and the field written differ: the value lands in serverApiDataSource.
  public static void injectPayApiDataSource(NPayActivity instance,
      ServerApiDataSource payApiDataSource) {
    instance.serverApiDataSource = payApiDataSource;
  }
}
