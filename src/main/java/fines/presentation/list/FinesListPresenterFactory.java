/*
 * Constructs FinesListPresenter directly through its constructor from eight providers, with no
 * module in between. get() resolves every provider once, in the constructor's parameter order, so
 * each call yields a new presenter built from freshly resolved dependencies. newInstance lets
 * callers skip the providers when they already hold the values, and the field comments below give
 * the type each provider yields.
 */
package fines.presentation.list;

import app.checkout.SdkPreferences;
import app.fines.di2.FinesMessageNotifier;

import fines.finesdata.FinesRepository;
import fines.di.FinesReviewController;
import migration.MigrationInteractor;
import fines.network.interceptor.NetworkState;

import ru.quasano.sdk.fines.data.network.api.DefaultAPI;
import ru.quasano.sdk.fines.domain.subscription.SubscriptionInteractor;
import ru.quasano.sdk.fines.presentation.fineslist.money.FinesListPresenter;

public final class FinesListPresenterFactory implements dagger.internal.Factory<FinesListPresenter> {
  private final javax.inject.Provider<SubscriptionInteractor> subscriptionInteractorProvider;

  private final javax.inject.Provider<FinesRepository> finesProvider;

  /**
   * Yields the FinesReviewController, the presenter's third argument.
   */
  private final javax.inject.Provider<FinesReviewController> filterProvider;

  /**
   * Yields the FinesMessageNotifier, the presenter's fourth argument.
   */
  private final javax.inject.Provider<FinesMessageNotifier> routerProvider;

  /**
   * Yields the SdkPreferences, the presenter's fifth argument.
   */
  private final javax.inject.Provider<SdkPreferences> schedulerProvider;

  /**
   * Yields the NetworkState, the presenter's sixth argument.
   */
  private final javax.inject.Provider<NetworkState> moneyProvider;

  /**
   * Yields the MigrationInteractor, the presenter's seventh argument.
   */
  private final javax.inject.Provider<MigrationInteractor> resourcesProvider;

  private final javax.inject.Provider<DefaultAPI> apiProvider;

  public FinesListPresenterFactory(
      javax.inject.Provider<SubscriptionInteractor> subscriptionInteractorProvider,
      javax.inject.Provider<FinesRepository> finesProvider, javax.inject.Provider<FinesReviewController> filterProvider,
      javax.inject.Provider<FinesMessageNotifier> routerProvider,
      javax.inject.Provider<SdkPreferences> schedulerProvider, javax.inject.Provider<NetworkState> moneyProvider,
      javax.inject.Provider<MigrationInteractor> resourcesProvider, javax.inject.Provider<DefaultAPI> apiProvider) {
    this.subscriptionInteractorProvider = subscriptionInteractorProvider;
    this.finesProvider = finesProvider;
    this.filterProvider = filterProvider;
    this.routerProvider = routerProvider;
    this.schedulerProvider = schedulerProvider;
    this.moneyProvider = moneyProvider;
    this.resourcesProvider = resourcesProvider;
    this.apiProvider = apiProvider;
  }

  public static FinesListPresenterFactory create(
      javax.inject.Provider<SubscriptionInteractor> subscriptionInteractorProvider,
      javax.inject.Provider<FinesRepository> finesProvider, javax.inject.Provider<FinesReviewController> filterProvider,
      javax.inject.Provider<FinesMessageNotifier> routerProvider,
      javax.inject.Provider<SdkPreferences> schedulerProvider, javax.inject.Provider<NetworkState> moneyProvider,
      javax.inject.Provider<MigrationInteractor> resourcesProvider, javax.inject.Provider<DefaultAPI> apiProvider) {
    return new FinesListPresenterFactory(subscriptionInteractorProvider, finesProvider, filterProvider, routerProvider, schedulerProvider, moneyProvider, resourcesProvider, apiProvider);
  }

  public static FinesListPresenter newInstance(SubscriptionInteractor subscriptionInteractor,
      FinesRepository finesRepository, FinesReviewController reviewController,
      FinesMessageNotifier messageNotifier, SdkPreferences sdkPreferences, NetworkState networkState,
      MigrationInteractor migrationInteractor, DefaultAPI api) {
    // No null check is applied, since new always yields an instance or the constructor throws.
    return new FinesListPresenter(subscriptionInteractor, finesRepository, reviewController, messageNotifier, sdkPreferences, networkState, migrationInteractor, api);
  }

  @Override
  public FinesListPresenter get() {
    // Providers are invoked left to right, subscription interactor first and API last, with one
    // get() each per call.
    return newInstance(subscriptionInteractorProvider.get(), finesProvider.get(), filterProvider.get(), routerProvider.get(), schedulerProvider.get(), moneyProvider.get(), resourcesProvider.get(), apiProvider.get());
  }
}
