package app.cards2;

import app.checkout.SdkPreferences;
import app.fines.di2.FinesMessageNotifier;
import migration.MigrationInteractor;

import dagger.internal.Factory;

import fines.finesdata.FinesRepository;

import javax.inject.Provider;

import payment.cards2.CardRepository;

import ru.quasano.sdk.fines.data.network.api.DefaultAPI;
import ru.quasano.sdk.fines.data.network.api.PaymentApi;
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse;
import ru.quasano.sdk.fines.domain.subscription.SubscriptionInteractor;
import ru.quasano.sdk.fines.presentation.paymentswithouttoken.paymentmethods.PaymentsWithoutTokenPresenter;

/**
 * Builds PaymentsWithoutTokenPresenter instances for Dagger from nine providers. create wraps the
 * providers. Each get pulls one value from every provider in constructor order and hands them to
 * newInstance, which calls the presenter constructor directly. All nine parameter types differ, so
 * a misordered argument in get, newInstance or the constructor fails to compile rather than
 * silently swapping values.
 */
public final class PaymentsWithoutTokenPresenterFactory implements Factory<PaymentsWithoutTokenPresenter> {
  /**
   * Go by the types, not the field names: repository supplies the FinesMessageNotifier, resources
   * the SdkPreferences, settings the CardRepository, cardsProvider the MigrationInteractor and
   * paymentMethodMapper the FinesRepository.
   */
  private final Provider<StateChargesGetResponse.Item> item;
  private final Provider<FinesMessageNotifier> repository;
  private final Provider<SdkPreferences> resources;
  private final Provider<DefaultAPI> defaultApi;
  private final Provider<PaymentApi> paymentApi;
  private final Provider<CardRepository> settings;
  private final Provider<MigrationInteractor> cardsProvider;
  private final Provider<SubscriptionInteractor> subscriptionInteractor;
  private final Provider<FinesRepository> paymentMethodMapper;

  public PaymentsWithoutTokenPresenterFactory(Provider<StateChargesGetResponse.Item> item,
      Provider<FinesMessageNotifier> repository, Provider<SdkPreferences> resources,
      Provider<DefaultAPI> defaultApi, Provider<PaymentApi> paymentApi,
      Provider<CardRepository> settings, Provider<MigrationInteractor> cardsProvider,
      Provider<SubscriptionInteractor> subscriptionInteractor,
      Provider<FinesRepository> paymentMethodMapper) {
    this.item = item;
    this.repository = repository;
    this.resources = resources;
    this.defaultApi = defaultApi;
    this.paymentApi = paymentApi;
    this.settings = settings;
    this.cardsProvider = cardsProvider;
    this.subscriptionInteractor = subscriptionInteractor;
    this.paymentMethodMapper = paymentMethodMapper;
  }

  /**
   * Equivalent to calling the constructor with the same nine providers.
   */
  public static PaymentsWithoutTokenPresenterFactory create(
      Provider<StateChargesGetResponse.Item> item,
      Provider<FinesMessageNotifier> repository, Provider<SdkPreferences> resources,
      Provider<DefaultAPI> defaultApi, Provider<PaymentApi> paymentApi,
      Provider<CardRepository> settings, Provider<MigrationInteractor> cardsProvider,
      Provider<SubscriptionInteractor> subscriptionInteractor,
      Provider<FinesRepository> paymentMethodMapper) {
    return new PaymentsWithoutTokenPresenterFactory(item, repository, resources, defaultApi,
        paymentApi, settings, cardsProvider, subscriptionInteractor, paymentMethodMapper);
  }

  /**
   * Lets callers that already hold the nine values build a presenter without going through
   * providers.
   */
  public static PaymentsWithoutTokenPresenter newInstance(StateChargesGetResponse.Item item,
      FinesMessageNotifier repository, SdkPreferences resources, DefaultAPI defaultApi, PaymentApi paymentApi,
      CardRepository settings, MigrationInteractor cardsProvider,
      SubscriptionInteractor subscriptionInteractor, FinesRepository paymentMethodMapper) {
    return new PaymentsWithoutTokenPresenter(item, repository, resources, defaultApi, paymentApi,
        settings, cardsProvider, subscriptionInteractor, paymentMethodMapper);
  }

  @Override
  public PaymentsWithoutTokenPresenter get() {
    // Calls get on every provider on each call, so whether a dependency is shared or fresh depends
    // on that provider's scope; a new presenter is returned each time.
    return newInstance(item.get(), repository.get(), resources.get(), defaultApi.get(),
        paymentApi.get(), settings.get(), cardsProvider.get(), subscriptionInteractor.get(),
        paymentMethodMapper.get());
  }
}
