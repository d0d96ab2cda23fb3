/*
 * A Dagger Factory for a CategoriesProvider that ShoppingModule.provideCategoryResourceProvider
 * builds from an Android Context. get() resolves the context on each call and passes it to the
 * static method.
 */
package shopping;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import content.state.CategoriesProvider;

import ru.quasano.money.shopping.di.ShoppingModule;

public final class ShoppingStorageProvider implements Factory<CategoriesProvider>  {
    private final ShoppingModule module;
    private final Provider<Context> contextProvider;

    public ShoppingStorageProvider(ShoppingModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public CategoriesProvider get() {
        return provideCategoryResourceProvider(module, contextProvider.get());
    }

    public static ShoppingStorageProvider create(ShoppingModule module, Provider<Context> contextProvider) {
        return new ShoppingStorageProvider(module, contextProvider);
    }

    /**
     * If the module returns null, checkNotNullFromProvides throws instead of returning null.
     */
    public static CategoriesProvider provideCategoryResourceProvider(ShoppingModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideCategoryResourceProvider(context));
    }
}
