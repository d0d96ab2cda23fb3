/*
 * A Dagger Factory for a CatalogListRepository that
 * ShoppingIntegrationModule.createShoppingStaticContentRepository builds from a ContentApi. get()
 * resolves the ContentApi and calls provideRepository. create() wraps the constructor.
 */
package shopping;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import content.ContentApi;

import shops.repository.CatalogListRepository;

public final class ShoppingRepositoryProvider implements Factory<CatalogListRepository> {
    /**
     * Uses ShoppingIntegrationModule, not the ShoppingModule that most factories in this package
     * use.
     */
    private final ShoppingIntegrationModule module;
    private final Provider<ContentApi> source;

    public ShoppingRepositoryProvider(ShoppingIntegrationModule module,
                                      Provider<ContentApi> source) {
        this.module = module;
        this.source = source;
    }

    public static ShoppingRepositoryProvider create(ShoppingIntegrationModule module,
                                                    Provider<ContentApi> source) {
        return new ShoppingRepositoryProvider(module, source);
    }

    public static CatalogListRepository provideRepository(ShoppingIntegrationModule module,
                                                          ContentApi source) {
        // A null repository throws.
        return Preconditions.checkNotNullFromProvides(module.createShoppingStaticContentRepository(source));
    }

    /**
     * The repository built here is the type that ShoppingServiceProvider takes through its
     * CatalogListRepository provider.
     */
    @Override
    public CatalogListRepository get() {
        return provideRepository(module, source.get());
    }
}
