package shopping;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quasano.money.shopping.di.ShoppingModule;

/**
 * Supplies a ShoppingScreenFactory built by the module from the ShoppingScreenFactoryImpl taken
 * from the provider each time get is called.
 */
public final class ShoppingServiceFactory implements Factory<ShoppingScreenFactory> {
    private final ShoppingModule module;
    private final Provider<ShoppingScreenFactoryImpl> shoppingProvider;

    public ShoppingServiceFactory(ShoppingModule module, Provider<ShoppingScreenFactoryImpl> shoppingProvider) {
        this.module = module;
        this.shoppingProvider = shoppingProvider;
    }

    @Override
    public ShoppingScreenFactory get() {
        // The provider is queried on every call, so each call builds a fresh ShoppingScreenFactory
        // from whatever it returns then.
        return provideShoppingScreenFactory(module, shoppingProvider.get());
    }

    public static ShoppingServiceFactory create(ShoppingModule module, Provider<ShoppingScreenFactoryImpl> shoppingProvider) {
        return new ShoppingServiceFactory(module, shoppingProvider);
    }

    /**
     * Static so the same construction can be used without a factory instance; the module's result
     * is passed through Preconditions.f before being returned.
     */
    public static ShoppingScreenFactory provideShoppingScreenFactory(ShoppingModule module, ShoppingScreenFactoryImpl screenFactoryImpl) {
        return Preconditions.checkNotNullFromProvides(module.provideShoppingFragmentFactory(screenFactoryImpl));
    }
}
