/*
 * Supplies an AllShopsInteractor built on the same shops preview repository type that the catalog
 * interactor uses. get obtains the repository from its provider. The static
 * provideAllShopsInteractor then has the module build the interactor and throws
 * NullPointerException if the module returns null. Nothing is resolved at construction, because
 * create only wraps the module and the provider.
 */
package di.shopslego;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quasano.money.shopslego.di.ShopsLegoModule;

import shopsList.AllShopsInteractor;
import shops.ShopsPreviewRepository;

public final class ShopsLegoServiceProvider implements Factory<AllShopsInteractor> {
  private final ShopsLegoModule module;

  private final Provider<ShopsPreviewRepository> repositoryProvider;

  public ShopsLegoServiceProvider(ShopsLegoModule module,
      Provider<ShopsPreviewRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AllShopsInteractor get() {
    return provideAllShopsInteractor(module, repositoryProvider.get());
  }

  public static ShopsLegoServiceProvider create(ShopsLegoModule module,
      Provider<ShopsPreviewRepository> repositoryProvider) {
    return new ShopsLegoServiceProvider(module, repositoryProvider);
  }

  public static AllShopsInteractor provideAllShopsInteractor(ShopsLegoModule module,
      ShopsPreviewRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.provideAllShopsInteractor(repository));
  }
}
