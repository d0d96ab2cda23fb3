/*
 * Holds one static method that has the module build a ShoppingWebViewViewModelFactory from a
 * ShoppingWebViewInteractor and an analytics listener, rejecting a null result; it keeps no fields
 * or state.
 */
package app.shopping.factories;

import ru.quasano.money.shopping.webview.impl.ShoppingWebViewViewModelFactory;

import analytics4.AnalyticsListener;

import shopping.loader.ShoppingWebViewInteractor;

public final class ShoppingWebViewViewModelFactoryFactory {
    public static ShoppingWebViewViewModelFactory provide(ShoppingWebViewModule module, ShoppingWebViewInteractor shopWebApi, AnalyticsListener analyticsListener) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createViewModelFactory(shopWebApi, analyticsListener));
    }
}
