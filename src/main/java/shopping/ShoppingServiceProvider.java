/*
 * A Dagger Factory for a ShoppingNavigator that
 * ShoppingIntegrationModule.createShoppingIntegration builds from an Android Context and a
 * CatalogListRepository. get() resolves the context and the repository on each call and hands them
 * to provideShoppingNavigator. The navigator it yields is the input that ShoppingAnalyticsProvider
 * and ShoppingPresenterProvider take.
 */
package shopping;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import shopping2.ShoppingNavigator;

import shops.repository.CatalogListRepository;

public final class ShoppingServiceProvider implements Factory<ShoppingNavigator> {
    private final ShoppingIntegrationModule module;
    private final Provider<Context> context;
    /**
     * Supplies the CatalogListRepository, the type that ShoppingRepositoryProvider produces.
     */
    private final Provider<CatalogListRepository> repository;

    public ShoppingServiceProvider(ShoppingIntegrationModule module,
                                   Provider<Context> context,
                                   Provider<CatalogListRepository> repository) {
        this.module = module;
        this.context = context;
        this.repository = repository;
    }

    public static ShoppingServiceProvider create(ShoppingIntegrationModule module,
                                                 Provider<Context> context,
                                                 Provider<CatalogListRepository> repository) {
        return new ShoppingServiceProvider(module, context, repository);
    }

    /**
     * Static path for callers that already hold a Context and a repository.
     */
    public static ShoppingNavigator provideShoppingNavigator(ShoppingIntegrationModule module,
                                                   Context context,
                                                   CatalogListRepository repository) {
        // A null module result throws.
        return Preconditions.checkNotNullFromProvides(module.createShoppingIntegration(context, repository));
    }

    @Override
    public ShoppingNavigator get() {
        return provideShoppingNavigator(module, context.get(), repository.get());
    }
}
