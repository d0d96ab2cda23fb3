/*
 * Builds FineDetailMoneyPresenter objects for a Dagger graph. The twelve providers are stored at
 * construction and not used until get(), which asks each of them for a value in field order. It
 * passes the results to newInstance, which calls the presenter's constructor. Nothing is cached
 * here: every get() yields a new presenter, while whether its dependencies are new or shared
 * depends on how each Provider is scoped. newInstance also lets a caller build a presenter from
 * plain values, without providers.
 */
package detailmoney;

import app.checkout.SdkPreferences;
import app.fines.di2.FinesMessageNotifier;
import app.fines.factory.FinesCountCalculator;
import autopayment.AutoPaymentApi;
import dagger.internal.Factory;
import fines.di.FinesReviewController;
import fines.di2.AdditionalInfoMapper;
import fines.di2.PhotoApi;
import fines.di2.TemplateResolver;
import fines.network.interceptor.NetworkState;
import javax.inject.Provider;
import migration.MigrationInteractor;
import ru.quasano.sdk.fines.data.network.api.DefaultAPI;
import ru.quasano.sdk.fines.presentation.finedetailmoney.FineDetailMoneyPresenter;
import ru.quasano.sdk.fines.presentation.fineslist.money.Fine;

/**
 * Supplies FineDetailMoneyPresenter instances; each get() builds a new presenter from the current value of
 * every provider.
 */
public final class FineDetailMoneyPresenterFactory implements Factory<FineDetailMoneyPresenter> {
  /**
   * Each field holds the provider for the argument at the same position in newInstance. A provider
   * is read only inside get(), so the values it hands out can differ between presenters.
   */
  private final Provider<NetworkState> networkStateProvider;

  private final Provider<FinesMessageNotifier> routerProvider;

  /**
   * FineProviderFactory below is a Provider<Fine> of the kind that can fill this field; it reads
   * the fine from the fragment on each call.
   */
  private final Provider<Fine> fineProvider;

  private final Provider<FinesReviewController> appReviewInteractorProvider;

  private final Provider<TemplateResolver> photoRepositoryProvider;

  private final Provider<AdditionalInfoMapper> additionalInfoRepositoryProvider;

  private final Provider<FinesCountCalculator> finesCountInteractorProvider;

  private final Provider<AutoPaymentApi> autoPaymentRepositoryProvider;

  private final Provider<SdkPreferences> preferenceProvider;

  private final Provider<PhotoApi> photoApiProvider;

  private final Provider<DefaultAPI> defaultAPIProvider;

  private final Provider<MigrationInteractor> migrationInteractorProvider;

  /**
   * Only stores the providers and calls none of them, so a null or failing provider shows up only
   * when get() runs.
   */
  public FineDetailMoneyPresenterFactory(Provider<NetworkState> networkStateProvider, Provider<FinesMessageNotifier> routerProvider, Provider<Fine> fineProvider, Provider<FinesReviewController> appReviewInteractorProvider, Provider<TemplateResolver> photoRepositoryProvider, Provider<AdditionalInfoMapper> additionalInfoRepositoryProvider, Provider<FinesCountCalculator> finesCountInteractorProvider, Provider<AutoPaymentApi> autoPaymentRepositoryProvider, Provider<SdkPreferences> preferenceProvider, Provider<PhotoApi> photoApiProvider, Provider<DefaultAPI> defaultAPIProvider, Provider<MigrationInteractor> migrationInteractorProvider) {
    this.networkStateProvider = networkStateProvider;
    this.routerProvider = routerProvider;
    this.fineProvider = fineProvider;
    this.appReviewInteractorProvider = appReviewInteractorProvider;
    this.photoRepositoryProvider = photoRepositoryProvider;
    this.additionalInfoRepositoryProvider = additionalInfoRepositoryProvider;
    this.finesCountInteractorProvider = finesCountInteractorProvider;
    this.autoPaymentRepositoryProvider = autoPaymentRepositoryProvider;
    this.preferenceProvider = preferenceProvider;
    this.photoApiProvider = photoApiProvider;
    this.defaultAPIProvider = defaultAPIProvider;
    this.migrationInteractorProvider = migrationInteractorProvider;
  }

  /**
   * Calls the providers in field order, networkStateProvider first and migrationInteractorProvider
   * last. If one throws, the ones after it are not called and no presenter is built.
   */
  @Override
  public FineDetailMoneyPresenter get() {
    return newInstance(networkStateProvider.get(), routerProvider.get(), fineProvider.get(), appReviewInteractorProvider.get(), photoRepositoryProvider.get(), additionalInfoRepositoryProvider.get(), finesCountInteractorProvider.get(), autoPaymentRepositoryProvider.get(), preferenceProvider.get(), photoApiProvider.get(), defaultAPIProvider.get(), migrationInteractorProvider.get());
  }

  /**
   * Static twin of the constructor, taking the same twelve providers in the same order.
   */
  public static FineDetailMoneyPresenterFactory create(Provider<NetworkState> networkStateProvider, Provider<FinesMessageNotifier> routerProvider, Provider<Fine> fineProvider, Provider<FinesReviewController> appReviewInteractorProvider, Provider<TemplateResolver> photoRepositoryProvider, Provider<AdditionalInfoMapper> additionalInfoRepositoryProvider, Provider<FinesCountCalculator> finesCountInteractorProvider, Provider<AutoPaymentApi> autoPaymentRepositoryProvider, Provider<SdkPreferences> preferenceProvider, Provider<PhotoApi> photoApiProvider, Provider<DefaultAPI> defaultAPIProvider, Provider<MigrationInteractor> migrationInteractorProvider) {
    return new FineDetailMoneyPresenterFactory(networkStateProvider, routerProvider, fineProvider, appReviewInteractorProvider, photoRepositoryProvider, additionalInfoRepositoryProvider, finesCountInteractorProvider, autoPaymentRepositoryProvider, preferenceProvider, photoApiProvider, defaultAPIProvider, migrationInteractorProvider);
  }

  /**
   * Argument order is positional and must match FineDetailMoneyPresenter's constructor, since
   * get() and any direct caller pass values straight through. Adding a presenter dependency means
   * adding it to the fields, the constructor, create, get() and this method.
   */
  public static FineDetailMoneyPresenter newInstance(NetworkState networkState, FinesMessageNotifier router, Fine fine, FinesReviewController appReviewInteractor, TemplateResolver photoRepository, AdditionalInfoMapper additionalInfoRepository, FinesCountCalculator finesCountInteractor, AutoPaymentApi autoPaymentRepository, SdkPreferences preference, PhotoApi photoApi, DefaultAPI defaultAPI, MigrationInteractor migrationInteractor) {
    return new FineDetailMoneyPresenter(networkState, router, fine, appReviewInteractor, photoRepository, additionalInfoRepository, finesCountInteractor, autoPaymentRepository, preference, photoApi, defaultAPI, migrationInteractor);
  }
}
