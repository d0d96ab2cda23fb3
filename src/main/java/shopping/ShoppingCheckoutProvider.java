package shopping;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.zenveVia.ActionSource;

import shops.repository.ShopCatalogRepository;

import account.AccountProvider;

import ru.quasano.money.shopping.di.ShoppingModule;

/**
 * Builds the ActionSource from the catalog repository and account provider.
 */
public final class ShoppingCheckoutProvider implements Factory<ActionSource> {
    public static ActionSource provideCheckout(ShoppingModule module,
                                               ShopCatalogRepository repository,
                                               AccountProvider accountProvider) {
        // The module result passes through f_2.f.
        return Preconditions.checkNotNullFromProvides(module.provideCategoriesInteractor(repository, accountProvider));
    }
}
