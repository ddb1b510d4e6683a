/*
 * Creates a FavoriteDelegate wrapping a FavoriteRepository. get fetches the repository from its
 * provider on each call and passes it to newInstance, which invokes the constructor.
 */
package kr.co.draralia.webappalba.m.drawers.left;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoriteDelegate_Factory implements Factory<FavoriteDelegate> {
  private Provider<FavoriteRepository> repositoryProvider;

  @Override
  public FavoriteDelegate get() {
    return newInstance(repositoryProvider.get());
  }

  public static FavoriteDelegate newInstance(FavoriteRepository repository) {
    return new FavoriteDelegate(repository);
  }
}
