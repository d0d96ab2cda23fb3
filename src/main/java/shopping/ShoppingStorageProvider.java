package shopping;

import android.content.Context;

import dagger.internal.Factory;
import e5.f_2;

import content.state.CategoriesProvider;

import ru.quasano.money.shopping.di.ShoppingModule;

/**
 * Supplies the categories provider that reads from the Context.
 */
public final class ShoppingStorageProvider implements Factory<CategoriesProvider>  {
    public static CategoriesProvider provideStorage(ShoppingModule module, Context context) {
        return f_2.f(module.provideCategoryResourceProvider(context));
    }
}
