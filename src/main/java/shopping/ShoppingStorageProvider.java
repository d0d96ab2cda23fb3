package shopping;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import content.state.CategoriesProvider;

import ru.quasano.money.shopping.di.ShoppingModule;

/**
 * Supplies the categories provider that reads from the Context.
 */
public final class ShoppingStorageProvider implements Factory<CategoriesProvider>  {
    public static CategoriesProvider provideStorage(ShoppingModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideCategoryResourceProvider(context));
    }
}
