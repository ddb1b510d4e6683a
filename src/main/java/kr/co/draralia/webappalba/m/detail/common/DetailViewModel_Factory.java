/*
 * Supplies DetailViewModel instances on request. `get` delegates to `newInstance`, which calls the
 * no-argument constructor, so each call yields a new view model with no injected dependencies.
 */
package kr.co.draralia.webappalba.m.detail.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DetailViewModel_Factory implements Factory<DetailViewModel> {
  @Override
  public DetailViewModel get() {
    return newInstance();
  }

  public static DetailViewModel newInstance() {
    return new DetailViewModel();
  }
}
