/*
 * Supplies AppBarRepositoryImpl objects. get() takes a SignService from serviceProvider and passes
 * it to newInstance, which builds a new repository around that service on every call.
 */
package kr.co.draralia.webappalba.m.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.sign.SignService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppBarRepositoryImpl_Factory implements Factory<AppBarRepositoryImpl> {
  private Provider<SignService> serviceProvider;

  @Override
  public AppBarRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  // Because this is static, the repository can be built from a SignService the caller already has,
  // without going through a provider.
  public static AppBarRepositoryImpl newInstance(SignService service) {
    return new AppBarRepositoryImpl(service);
  }
}
