/*
 * Creates a DrawerUseCase around a single DrawerRepository. get fetches the repository from its
 * provider on every call and passes it to newInstance, which invokes the constructor.
 */
package kr.co.draralia.webappalba.m.drawers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DrawerUseCase_Factory implements Factory<DrawerUseCase> {
  private Provider<DrawerRepository> repositoryProvider;

  @Override
  public DrawerUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static DrawerUseCase newInstance(DrawerRepository repository) {
    return new DrawerUseCase(repository);
  }
}
