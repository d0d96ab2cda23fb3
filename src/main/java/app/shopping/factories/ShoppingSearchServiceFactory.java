package app.shopping.factories;

import app.datetime.format.Debouncer;

import ru.quasano.money.shopping.di.modules.ShoppingSearchModule;

public final class ShoppingSearchServiceFactory implements e5.c_2<Debouncer> {

    /**
     * Takes no other inputs; the module alone builds the debouncer.
     */
    public static Debouncer provide(ShoppingSearchModule module) {
        return e5.f_2.f(module.provideDebouncer());
    }
}
