/*
 * Builds FineNumberPresenter instances for Dagger. The five providers are held as given; get()
 * reads each one once, in constructor order, and passes the results to provideFineNumberPresenter,
 * which calls the presenter's constructor directly. No module is involved and no null check is
 * applied, since a constructor never returns null.
 */
package fines.finebynumber.factory;

import app.checkout.SdkPreferences;

import app.fines.factory.FinesCountCalculator;

import app.fines.di2.FinesMessageNotifier;

import dagger.internal.Factory;

import fines.network.interceptor.NetworkState;

import javax.inject.Provider;

import ru.quasano.sdk.fines.domain.subscription.SubscriptionInteractor;
import ru.quasano.sdk.fines.presentation.finebynumber.FineNumberPresenter;

/**
 * Match each provider field by its type: repositoryProvider supplies NetworkState,
 * interactorProvider supplies FinesMessageNotifier, routerProvider supplies FinesCountCalculator,
 * subscriptionProvider supplies SubscriptionInteractor and resourceProvider supplies
 * SdkPreferences.
 */
public final class FineNumberPresenterProvider implements Factory<FineNumberPresenter> {

    private final Provider<NetworkState> repositoryProvider;

    private final Provider<FinesMessageNotifier> interactorProvider;

    private final Provider<FinesCountCalculator> routerProvider;

    private final Provider<SubscriptionInteractor> subscriptionProvider;

    private final Provider<SdkPreferences> resourceProvider;

    public FineNumberPresenterProvider(Provider<NetworkState> repositoryProvider,
                                       Provider<FinesMessageNotifier> interactorProvider,
                                       Provider<FinesCountCalculator> routerProvider,
                                       Provider<SubscriptionInteractor> subscriptionProvider,
                                       Provider<SdkPreferences> resourceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.interactorProvider = interactorProvider;
        this.routerProvider = routerProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.resourceProvider = resourceProvider;
    }

    public static FineNumberPresenterProvider create(Provider<NetworkState> repositoryProvider,
                                                     Provider<FinesMessageNotifier> interactorProvider,
                                                     Provider<FinesCountCalculator> routerProvider,
                                                     Provider<SubscriptionInteractor> subscriptionProvider,
                                                     Provider<SdkPreferences> resourceProvider) {
        return new FineNumberPresenterProvider(repositoryProvider, interactorProvider, routerProvider,
                subscriptionProvider, resourceProvider);
    }

    /**
     * Static entry point that skips the providers, so callers already holding the five
     * dependencies can create a presenter; the argument order must match the presenter's
     * constructor.
     */
    public static FineNumberPresenter provideFineNumberPresenter(NetworkState networkState,
                                                                 FinesMessageNotifier interactor,
                                                                 FinesCountCalculator router,
                                                                 SubscriptionInteractor subscriptionInteractor,
                                                                 SdkPreferences resource) {
        return new FineNumberPresenter(networkState, interactor, router, subscriptionInteractor, resource);
    }

    @Override
    public FineNumberPresenter get() {
        // A new presenter is returned on every call and each provider's get() runs again, so any
        // scoping comes from the providers themselves.
        return provideFineNumberPresenter(repositoryProvider.get(), interactorProvider.get(), routerProvider.get(), subscriptionProvider.get(), resourceProvider.get());
    }
}
