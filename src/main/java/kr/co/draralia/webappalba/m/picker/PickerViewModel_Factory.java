/*
 * Creates PickerViewModel for Dagger: get() takes one SignService and one PreferenceDelegate from
 * their providers and passes both to newInstance, which calls the constructor with them.
 */
package kr.co.draralia.webappalba.m.picker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.shared.PreferenceDelegate;
import kr.co.draralia.webappalba.m.sign.SignService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PickerViewModel_Factory implements Factory<PickerViewModel> {
  private Provider<SignService> serviceProvider;

  private Provider<PreferenceDelegate> delegateProvider;

  @Override
  public PickerViewModel get() {
    return newInstance(serviceProvider.get(), delegateProvider.get());
  }

  // Static, so code that already holds both dependencies can build the view model without the
  // providers. The argument order must match the constructor.
  public static PickerViewModel newInstance(SignService service, PreferenceDelegate delegate) {
    return new PickerViewModel(service, delegate);
  }
}
