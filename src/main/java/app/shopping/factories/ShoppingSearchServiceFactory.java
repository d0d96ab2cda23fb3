/*
 * Offers one static method that returns the module's Debouncer, throwing instead of returning
 * null; it keeps no state.
 */
package app.shopping.factories;

import app.datetime.format.Debouncer;

import ru.quasano.money.shopping.di.modules.ShoppingSearchModule;

public final class ShoppingSearchServiceFactory {

    public static Debouncer provide(ShoppingSearchModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDebouncer());
    }
}
