package fines.di3;

import e5.c_2;

import g6.a_2;

import app.checkout.ResourceProvider;
import app.checkout.SdkPreferences;

import app.fines.push.FinesLoader;

import async.strings.AsyncStringSupplier;

import fines.subscriptions.SubscriptionRepository;
import fines.migration.di.ObservableProvider;
import fines.di.FinesReviewController;
import fines.finesdata.FinesRepository;
import fines.push.PushChannelManager;

import app.fines.di2.FinesMessageNotifier;

import ru.quasano.sdk.fines.domain.subscription.SubscriptionInteractor;
import ru.quasano.sdk.fines.presentation.mainscreen.YandexFinesPresenter;

/**
 * Builds a YandexFinesPresenter from eleven providers. The argument order in create, newInstance
 * and get must match the presenter constructor.
 */
public final class YandexFinesPresenterFactory implements c_2<YandexFinesPresenter> {
    private final a_2<AsyncStringSupplier> asyncStringSupplierProvider;

    private final a_2<SubscriptionInteractor> subscriptionInteractorProvider;

    private final a_2<ResourceProvider> resourceProviderProvider;

    private final a_2<FinesLoader> finesLoaderProvider;

    private final a_2<SubscriptionRepository> subscriptionRepositoryProvider;

    private final a_2<ObservableProvider> observableProviderProvider;

    private final a_2<FinesReviewController> finesReviewControllerProvider;

    private final a_2<FinesRepository> finesRepositoryProvider;

    private final a_2<FinesMessageNotifier> finesMessageNotifierProvider;

    private final a_2<PushChannelManager> pushChannelManagerProvider;

    private final a_2<SdkPreferences> sdkPreferencesProvider;

    /**
     * Stores the providers without calling them, so no dependency is resolved until get runs.
     */
    public YandexFinesPresenterFactory(a_2<AsyncStringSupplier> asyncStringSupplierProvider, a_2<SubscriptionInteractor> subscriptionInteractorProvider, a_2<ResourceProvider> resourceProviderProvider, a_2<FinesLoader> finesLoaderProvider, a_2<SubscriptionRepository> subscriptionRepositoryProvider, a_2<ObservableProvider> observableProviderProvider, a_2<FinesReviewController> finesReviewControllerProvider, a_2<FinesRepository> finesRepositoryProvider, a_2<FinesMessageNotifier> finesMessageNotifierProvider, a_2<PushChannelManager> pushChannelManagerProvider, a_2<SdkPreferences> sdkPreferencesProvider) {
        this.asyncStringSupplierProvider = asyncStringSupplierProvider;
        this.subscriptionInteractorProvider = subscriptionInteractorProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.finesLoaderProvider = finesLoaderProvider;
        this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
        this.observableProviderProvider = observableProviderProvider;
        this.finesReviewControllerProvider = finesReviewControllerProvider;
        this.finesRepositoryProvider = finesRepositoryProvider;
        this.finesMessageNotifierProvider = finesMessageNotifierProvider;
        this.pushChannelManagerProvider = pushChannelManagerProvider;
        this.sdkPreferencesProvider = sdkPreferencesProvider;
    }

    /**
     * A static entry point that does the same as the constructor, so callers do not depend on it
     * directly.
     */
    public static YandexFinesPresenterFactory create(a_2<AsyncStringSupplier> asyncStringSupplierProvider, a_2<SubscriptionInteractor> subscriptionInteractorProvider, a_2<ResourceProvider> resourceProviderProvider, a_2<FinesLoader> finesLoaderProvider, a_2<SubscriptionRepository> subscriptionRepositoryProvider, a_2<ObservableProvider> observableProviderProvider, a_2<FinesReviewController> finesReviewControllerProvider, a_2<FinesRepository> finesRepositoryProvider, a_2<FinesMessageNotifier> finesMessageNotifierProvider, a_2<PushChannelManager> pushChannelManagerProvider, a_2<SdkPreferences> sdkPreferencesProvider) {
        return new YandexFinesPresenterFactory(asyncStringSupplierProvider, subscriptionInteractorProvider, resourceProviderProvider, finesLoaderProvider, subscriptionRepositoryProvider, observableProviderProvider, finesReviewControllerProvider, finesRepositoryProvider, finesMessageNotifierProvider, pushChannelManagerProvider, sdkPreferencesProvider);
    }

    /**
     * Builds the presenter from dependencies that are already resolved. Swapping two arguments of
     * the same type would still compile but wire the presenter wrongly.
     */
    public static YandexFinesPresenter newInstance(AsyncStringSupplier asyncStringSupplier, SubscriptionInteractor subscriptionInteractor, ResourceProvider resourceProvider, FinesLoader finesLoader, SubscriptionRepository subscriptionRepository, ObservableProvider observableProvider, FinesReviewController finesReviewController, FinesRepository finesRepository, FinesMessageNotifier finesMessageNotifier, PushChannelManager pushChannelManager, SdkPreferences sdkPreferences) {
        return new YandexFinesPresenter(asyncStringSupplier, subscriptionInteractor, resourceProvider, finesLoader, subscriptionRepository, observableProvider, finesReviewController, finesRepository, finesMessageNotifier, pushChannelManager, sdkPreferences);
    }

    /**
     * Every call asks each provider again and returns a new presenter. Whether the dependencies
     * are shared depends on how each provider is scoped.
     */
    @Override
    public YandexFinesPresenter get() {
        return newInstance(asyncStringSupplierProvider.get(), subscriptionInteractorProvider.get(), resourceProviderProvider.get(), finesLoaderProvider.get(), subscriptionRepositoryProvider.get(), observableProviderProvider.get(), finesReviewControllerProvider.get(), finesRepositoryProvider.get(), finesMessageNotifierProvider.get(), pushChannelManagerProvider.get(), sdkPreferencesProvider.get());
    }
}
