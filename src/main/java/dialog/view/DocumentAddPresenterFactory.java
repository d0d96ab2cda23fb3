package dialog.view;

import e5.c_2;

import g6.a_2;

import app.checkout.ContextStringProvider;
import app.checkout.SdkPreferences;

import autopayment.AutoPaymentApi;

import fines.network.interceptor.NetworkState;

import app.fines.di2.FinesMessageNotifier;

import ru.quasano.sdk.fines.domain.subscription.SubscriptionInteractor;
import ru.quasano.sdk.fines.presentation.settings.money.documentsadd.DocumentAddPresenter;

/**
 * Builds a DocumentAddPresenter. The provider field names do not match the types they supply, so
 * go by the types.
 */
public final class DocumentAddPresenterFactory implements c_2<DocumentAddPresenter> {
    private final a_2<SubscriptionInteractor> subscriptionProvider;

    /**
     * The field names here do not match their types: this one supplies ContextStringProvider, then
     * the router one supplies FinesMessageNotifier, the dependency one NetworkState, the navigator
     * one SdkPreferences and the validator one AutoPaymentApi.
     */
    private final a_2<ContextStringProvider> repositoryProvider;

    private final a_2<FinesMessageNotifier> routerProvider;

    private final a_2<NetworkState> dependencyProvider;

    private final a_2<SdkPreferences> navigatorProvider;

    private final a_2<AutoPaymentApi> validatorProvider;

    public DocumentAddPresenterFactory(a_2<SubscriptionInteractor> subscriptionProvider, a_2<ContextStringProvider> repositoryProvider, a_2<FinesMessageNotifier> routerProvider, a_2<NetworkState> dependencyProvider, a_2<SdkPreferences> navigatorProvider, a_2<AutoPaymentApi> validatorProvider) {
        this.subscriptionProvider = subscriptionProvider;
        this.repositoryProvider = repositoryProvider;
        this.routerProvider = routerProvider;
        this.dependencyProvider = dependencyProvider;
        this.navigatorProvider = navigatorProvider;
        this.validatorProvider = validatorProvider;
    }

    public static DocumentAddPresenterFactory create(a_2<SubscriptionInteractor> subscriptionProvider, a_2<ContextStringProvider> repositoryProvider, a_2<FinesMessageNotifier> routerProvider, a_2<NetworkState> dependencyProvider, a_2<SdkPreferences> navigatorProvider, a_2<AutoPaymentApi> validatorProvider) {
        return new DocumentAddPresenterFactory(subscriptionProvider, repositoryProvider, routerProvider, dependencyProvider, navigatorProvider, validatorProvider);
    }

    /**
     * The argument order must match the DocumentAddPresenter constructor, since several of the
     * types could be mistaken for one another by name.
     */
    public static DocumentAddPresenter newInstance(SubscriptionInteractor subscriptionInteractor, ContextStringProvider contextStringProvider, FinesMessageNotifier finesMessageNotifier, NetworkState networkState, SdkPreferences sdkPreferences, AutoPaymentApi autoPaymentApi) {
        return new DocumentAddPresenter(subscriptionInteractor, contextStringProvider, finesMessageNotifier, networkState, sdkPreferences, autoPaymentApi);
    }

    /**
     * Resolves each provider again and returns a new presenter on every call.
     */
    @Override
    public DocumentAddPresenter get() {
        return newInstance(subscriptionProvider.get(), repositoryProvider.get(), routerProvider.get(), dependencyProvider.get(), navigatorProvider.get(), validatorProvider.get());
    }
}
