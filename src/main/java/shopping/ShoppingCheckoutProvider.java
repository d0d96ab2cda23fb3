/*
 * A Dagger Factory for an ActionSource that ShoppingModule.provideCategoriesInteractor creates
 * from the catalog repository and the account provider. The constructor and create() only store
 * the module and the two providers. Each get() resolves both, catalog first, and calls the static
 * provideCategoriesInteractor.
 */
package shopping;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.zenveVia.ActionSource;

import shops.repository.ShopCatalogRepository;

import account.AccountProvider;

import ru.quasano.money.shopping.di.ShoppingModule;

public final class ShoppingCheckoutProvider implements Factory<ActionSource> {
    private final ShoppingModule module;
    /**
     * Supplies the ShopCatalogRepository; in this package, ShoppingCatalogSourceProvider is the
     * factory that produces that type.
     */
    private final Provider<ShopCatalogRepository> repositoryProvider;
    private final Provider<AccountProvider> accountProviderProvider;

    public ShoppingCheckoutProvider(ShoppingModule module, Provider<ShopCatalogRepository> repositoryProvider, Provider<AccountProvider> accountProviderProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.accountProviderProvider = accountProviderProvider;
    }

    @Override
    public ActionSource get() {
        return provideCategoriesInteractor(module, repositoryProvider.get(), accountProviderProvider.get());
    }

    public static ShoppingCheckoutProvider create(ShoppingModule module, Provider<ShopCatalogRepository> repositoryProvider, Provider<AccountProvider> accountProviderProvider) {
        return new ShoppingCheckoutProvider(module, repositoryProvider, accountProviderProvider);
    }

    /**
     * Can be called directly when both dependencies are already resolved.
     */
    public static ActionSource provideCategoriesInteractor(ShoppingModule module,
                                               ShopCatalogRepository repository,
                                               AccountProvider accountProvider) {
        // A null module result throws.
        return Preconditions.checkNotNullFromProvides(module.provideCategoriesInteractor(repository, accountProvider));
    }
}
