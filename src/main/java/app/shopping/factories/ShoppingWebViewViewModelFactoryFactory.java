package app.shopping.factories;

import ru.quasano.money.shopping.webview.impl.ShoppingWebViewViewModelFactory;

import analytics4.AnalyticsListener;

import shopping.loader.ShopWebApi;

public final class ShoppingWebViewViewModelFactoryFactory implements e5.c_2<ShoppingWebViewViewModelFactory> {
    /**
     * The web API comes before the analytics listener, matching createViewModelFactory.
     */
    public static ShoppingWebViewViewModelFactory provide(ShoppingWebViewModule module, ShopWebApi shopWebApi, AnalyticsListener analyticsListener) {
        return e5.f_2.f(module.createViewModelFactory(shopWebApi, analyticsListener));
    }
}
