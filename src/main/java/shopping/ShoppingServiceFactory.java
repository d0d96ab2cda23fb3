package shopping;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quasano.money.shopping.di.ShoppingModule;

/**
 * Supplies a ShoppingService built by the module from the AppContextProvider taken from the
 * provider each time get is called.
 */
public final class ShoppingServiceFactory implements Factory<ShoppingService> {
    private final ShoppingModule module;
    private final Provider<AppContextProvider> shoppingProvider;

    public ShoppingServiceFactory(ShoppingModule module, Provider<AppContextProvider> shoppingProvider) {
        this.module = module;
        this.shoppingProvider = shoppingProvider;
    }

    @Override
    public ShoppingService get() {
        // The provider is queried on every call, so each call builds a fresh ShoppingService from
        // whatever it returns then.
        return provideShoppingService(module, shoppingProvider.get());
    }

    public static ShoppingServiceFactory create(ShoppingModule module, Provider<AppContextProvider> shoppingProvider) {
        return new ShoppingServiceFactory(module, shoppingProvider);
    }

    /**
     * Static so the same construction can be used without a factory instance; the module's result
     * is passed through Preconditions.f before being returned.
     */
    public static ShoppingService provideShoppingService(ShoppingModule module, AppContextProvider appContextProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideShoppingFragmentFactory(appContextProvider));
    }
}
