/*
 * Supplies a ShopsLegoInteractor. get fetches the preview repository from its provider, and the
 * static provideShopsLegoInteractor asks the module to build the interactor from it. The helper
 * throws NullPointerException if the module returns null. The static method can also be called
 * directly with an existing repository, which skips the provider.
 */
package di.shopslego;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quasano.money.shopslego.di.ShopsLegoModule;

import shops.ShopsPreviewRepository;
import shopslist.ShopsLegoInteractor;

public final class ShopsLegoCatalogProvider implements Factory<ShopsLegoInteractor> {
  private final ShopsLegoModule module;

  private final Provider<ShopsPreviewRepository> repositoryProvider;

  public ShopsLegoCatalogProvider(ShopsLegoModule module,
      Provider<ShopsPreviewRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShopsLegoInteractor get() {
    return provideShopsLegoInteractor(module, repositoryProvider.get());
  }

  public static ShopsLegoCatalogProvider create(ShopsLegoModule module,
      Provider<ShopsPreviewRepository> repositoryProvider) {
    return new ShopsLegoCatalogProvider(module, repositoryProvider);
  }

  public static ShopsLegoInteractor provideShopsLegoInteractor(ShopsLegoModule module,
      ShopsPreviewRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.provideShopsLegoInteractor(repository));
  }
}
