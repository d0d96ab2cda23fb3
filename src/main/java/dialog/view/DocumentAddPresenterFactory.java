/*
 * Dagger factory that builds a DocumentAddPresenter from six injected dependencies. The providers
 * are stored at construction and resolved only inside get, once each per call, and each get
 * returns a new presenter from newInstance. The field names are used as they stand, and what each
 * field carries is fixed by its type. repositoryProvider supplies the ContextStringProvider,
 * routerProvider the FinesMessageNotifier, dependencyProvider the NetworkState, navigatorProvider
 * the SdkPreferences and validatorProvider the AutoPaymentApi.
 */
package dialog.view;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.checkout.ContextStringProvider;
import app.checkout.SdkPreferences;

import autopayment.AutoPaymentApi;

import fines.network.interceptor.NetworkState;

import app.fines.di2.FinesMessageNotifier;

import ru.quasano.sdk.fines.domain.subscription.SubscriptionInteractor;
import ru.quasano.sdk.fines.presentation.settings.money.documentsadd.DocumentAddPresenter;

public final class DocumentAddPresenterFactory implements Factory<DocumentAddPresenter> {
    private final Provider<SubscriptionInteractor> subscriptionProvider;

    private final Provider<ContextStringProvider> repositoryProvider;

    private final Provider<FinesMessageNotifier> routerProvider;

    private final Provider<NetworkState> dependencyProvider;

    private final Provider<SdkPreferences> navigatorProvider;

    private final Provider<AutoPaymentApi> validatorProvider;

    public DocumentAddPresenterFactory(Provider<SubscriptionInteractor> subscriptionProvider, Provider<ContextStringProvider> repositoryProvider, Provider<FinesMessageNotifier> routerProvider, Provider<NetworkState> dependencyProvider, Provider<SdkPreferences> navigatorProvider, Provider<AutoPaymentApi> validatorProvider) {
        this.subscriptionProvider = subscriptionProvider;
        this.repositoryProvider = repositoryProvider;
        this.routerProvider = routerProvider;
        this.dependencyProvider = dependencyProvider;
        this.navigatorProvider = navigatorProvider;
        this.validatorProvider = validatorProvider;
    }

    /**
     * Static entry point equivalent to the constructor; it takes the six providers in the same
     * order.
     */
    public static DocumentAddPresenterFactory create(Provider<SubscriptionInteractor> subscriptionProvider, Provider<ContextStringProvider> repositoryProvider, Provider<FinesMessageNotifier> routerProvider, Provider<NetworkState> dependencyProvider, Provider<SdkPreferences> navigatorProvider, Provider<AutoPaymentApi> validatorProvider) {
        return new DocumentAddPresenterFactory(subscriptionProvider, repositoryProvider, routerProvider, dependencyProvider, navigatorProvider, validatorProvider);
    }

    /**
     * Builds a presenter from already resolved values without touching any provider; the arguments
     * map one-to-one onto the presenter constructor.
     */
    public static DocumentAddPresenter newInstance(SubscriptionInteractor subscriptionInteractor, ContextStringProvider contextStringProvider, FinesMessageNotifier finesMessageNotifier, NetworkState networkState, SdkPreferences sdkPreferences, AutoPaymentApi autoPaymentApi) {
        return new DocumentAddPresenter(subscriptionInteractor, contextStringProvider, finesMessageNotifier, networkState, sdkPreferences, autoPaymentApi);
    }

    @Override
    public DocumentAddPresenter get() {
        // The values are passed in constructor order. All six types differ, so swapping two
        // providers fails to compile rather than mixing up dependencies.
        return newInstance(subscriptionProvider.get(), repositoryProvider.get(), routerProvider.get(), dependencyProvider.get(), navigatorProvider.get(), validatorProvider.get());
    }
}
