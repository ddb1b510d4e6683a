/*
 * A Dagger members injector for MainActivity: injectMembers fetches a ConnectivityManager from its
 * provider and stores it in the activity's non-private field.
 */
package kr.co.draralia.webappalba.m;

import android.net.ConnectivityManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public MainActivity_MembersInjector(Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Calls get on every injection, so each activity instance is handed whatever the binding
    // yields at that moment.
    injectConnectivityManager(instance, connectivityManagerProvider.get());
  }

    /**
     * Direct assignment with no check; it can also be used alone to set the field in a test.
     */
    public static void injectConnectivityManager(MainActivity mainActivity, ConnectivityManager connectivityManager) {
        mainActivity.connectivityManager = connectivityManager;
    }
}
