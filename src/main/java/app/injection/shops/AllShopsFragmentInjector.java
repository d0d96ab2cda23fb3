/*
 * Static setters assign a failure message provider, a shop intent factory and a ViewModel factory
 * into an AllShopsFragment's fields. Each is a plain field write with no checks, and calling one
 * again overwrites the earlier value.
 */
package app.injection.shops;

import androidx.lifecycle.ViewModelProvider;

import app.common.messages.ResourceFailureMessageProvider;
import di.shopslego.ShopIntentFactory;

import ru.quasano.money.shopslego.allShops.presentation.AllShopsFragment;

public final class AllShopsFragmentInjector {

    public static void injectFailureMessageProvider(AllShopsFragment navigator,
                                             ResourceFailureMessageProvider failureMessageProvider) {
        navigator.failureMessageProvider = failureMessageProvider;
    }

    public static void injectShopIntentFactory(AllShopsFragment profiler,
                                              ShopIntentFactory shopIntentFactory) {
        profiler.shopIntentFactory = shopIntentFactory;
    }


    /**
     * The first parameter is the AllShopsFragment whose viewModelFactory field receives the given
     * factory.
     */
    public static void injectViewModelFactory(AllShopsFragment viewModelFactory,
                                              ViewModelProvider.Factory factory) {
        viewModelFactory.viewModelFactory = factory;
    }
}
