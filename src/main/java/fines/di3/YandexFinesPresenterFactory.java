/*
 * Dagger factory for YandexFinesPresenter. It keeps eleven providers, one per presenter
 * dependency, captured once at construction. get resolves all of them in a fixed order and hands
 * the values to newInstance, which calls the presenter constructor. As a result, every get yields
 * a new presenter and queries every provider. Nothing is cached here; whether a provider returns a
 * shared or a fresh object depends on that provider.
 */
package fines.di3;

import dagger.internal.Factory;

import javax.inject.Provider;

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
 * Adding a presenter dependency means adding a field, a parameter in the constructor, create and
 * newInstance, and a provider call at the same position in get.
 */
public final class YandexFinesPresenterFactory implements Factory<YandexFinesPresenter> {
    /**
     * The fields are declared in the same order as the presenter's constructor parameters, which
     * is also the order in which get resolves them.
     */
    private final Provider<AsyncStringSupplier> asyncStringSupplierProvider;

    private final Provider<SubscriptionInteractor> subscriptionInteractorProvider;

    private final Provider<ResourceProvider> resourceProviderProvider;

    private final Provider<FinesLoader> finesLoaderProvider;

    private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

    private final Provider<ObservableProvider> observableProviderProvider;

    private final Provider<FinesReviewController> finesReviewControllerProvider;

    private final Provider<FinesRepository> finesRepositoryProvider;

    private final Provider<FinesMessageNotifier> finesMessageNotifierProvider;

    private final Provider<PushChannelManager> pushChannelManagerProvider;

    private final Provider<SdkPreferences> sdkPreferencesProvider;

    /**
     * Stores each provider without calling it, so constructing the factory creates no dependency;
     * all resolution is deferred to get.
     */
    public YandexFinesPresenterFactory(Provider<AsyncStringSupplier> asyncStringSupplierProvider, Provider<SubscriptionInteractor> subscriptionInteractorProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<FinesLoader> finesLoaderProvider, Provider<SubscriptionRepository> subscriptionRepositoryProvider, Provider<ObservableProvider> observableProviderProvider, Provider<FinesReviewController> finesReviewControllerProvider, Provider<FinesRepository> finesRepositoryProvider, Provider<FinesMessageNotifier> finesMessageNotifierProvider, Provider<PushChannelManager> pushChannelManagerProvider, Provider<SdkPreferences> sdkPreferencesProvider) {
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
     * Static creation path with the same eleven-parameter order as the constructor; any reordering
     * must be made in both.
     */
    public static YandexFinesPresenterFactory create(Provider<AsyncStringSupplier> asyncStringSupplierProvider, Provider<SubscriptionInteractor> subscriptionInteractorProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<FinesLoader> finesLoaderProvider, Provider<SubscriptionRepository> subscriptionRepositoryProvider, Provider<ObservableProvider> observableProviderProvider, Provider<FinesReviewController> finesReviewControllerProvider, Provider<FinesRepository> finesRepositoryProvider, Provider<FinesMessageNotifier> finesMessageNotifierProvider, Provider<PushChannelManager> pushChannelManagerProvider, Provider<SdkPreferences> sdkPreferencesProvider) {
        return new YandexFinesPresenterFactory(asyncStringSupplierProvider, subscriptionInteractorProvider, resourceProviderProvider, finesLoaderProvider, subscriptionRepositoryProvider, observableProviderProvider, finesReviewControllerProvider, finesRepositoryProvider, finesMessageNotifierProvider, pushChannelManagerProvider, sdkPreferencesProvider);
    }

    /**
     * Constructs the presenter directly from resolved values, passing the eleven arguments in the
     * presenter constructor's sequence. All eleven types differ, so a misplaced argument is a
     * compile error.
     */
    public static YandexFinesPresenter newInstance(AsyncStringSupplier asyncStringSupplier, SubscriptionInteractor subscriptionInteractor, ResourceProvider resourceProvider, FinesLoader finesLoader, SubscriptionRepository subscriptionRepository, ObservableProvider observableProvider, FinesReviewController finesReviewController, FinesRepository finesRepository, FinesMessageNotifier finesMessageNotifier, PushChannelManager pushChannelManager, SdkPreferences sdkPreferences) {
        return new YandexFinesPresenter(asyncStringSupplier, subscriptionInteractor, resourceProvider, finesLoader, subscriptionRepository, observableProvider, finesReviewController, finesRepository, finesMessageNotifier, pushChannelManager, sdkPreferences);
    }

    @Override
    public YandexFinesPresenter get() {
        // Java evaluates arguments left to right, so each provider's get runs in field order and
        // dependencies are created in that order. A provider that throws stops the call before the
        // presenter is built.
        return newInstance(asyncStringSupplierProvider.get(), subscriptionInteractorProvider.get(), resourceProviderProvider.get(), finesLoaderProvider.get(), subscriptionRepositoryProvider.get(), observableProviderProvider.get(), finesReviewControllerProvider.get(), finesRepositoryProvider.get(), finesMessageNotifierProvider.get(), pushChannelManagerProvider.get(), sdkPreferencesProvider.get());
    }
}
