package app.cards2;

import app.checkout.SdkPreferences;
import app.fines.di2.FinesMessageNotifier;
import app.migration.MigrationInteractor;

import e5.c_2;

import fines.finesdata.FinesRepository;

import g6.a_2;

import payment.cards2.CardRepository;

import ru.quasano.sdk.fines.data.network.api.DefaultAPI;
import ru.quasano.sdk.fines.data.network.api.PaymentApi;
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse;
import ru.quasano.sdk.fines.domain.subscription.SubscriptionInteractor;
import ru.quasano.sdk.fines.presentation.paymentswithouttoken.paymentmethods.PaymentsWithoutTokenPresenter;

/**
 * Keeps one provider per presenter argument. Every get() pulls a value from each provider and
 * builds a new presenter.
 */
public final class PaymentsWithoutTokenPresenterFactory implements c_2<PaymentsWithoutTokenPresenter> {
  private final a_2<StateChargesGetResponse.Item> item;
  private final a_2<FinesMessageNotifier> repository;
  private final a_2<SdkPreferences> resources;
  private final a_2<DefaultAPI> defaultApi;
  private final a_2<PaymentApi> paymentApi;
  private final a_2<CardRepository> settings;
  private final a_2<MigrationInteractor> cardsProvider;
  private final a_2<SubscriptionInteractor> subscriptionInteractor;
  private final a_2<FinesRepository> paymentMethodMapper;

  /**
   * Parameters keep the same order as PaymentsWithoutTokenPresenter's constructor. Reordering any
   * two providers of the same type would pass the wrong value without a compile error.
   */
  public PaymentsWithoutTokenPresenterFactory(a_2<StateChargesGetResponse.Item> item,
      a_2<FinesMessageNotifier> repository, a_2<SdkPreferences> resources,
      a_2<DefaultAPI> defaultApi, a_2<PaymentApi> paymentApi,
      a_2<CardRepository> settings, a_2<MigrationInteractor> cardsProvider,
      a_2<SubscriptionInteractor> subscriptionInteractor,
      a_2<FinesRepository> paymentMethodMapper) {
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

  public static PaymentsWithoutTokenPresenterFactory create(
      a_2<StateChargesGetResponse.Item> item,
      a_2<FinesMessageNotifier> repository, a_2<SdkPreferences> resources,
      a_2<DefaultAPI> defaultApi, a_2<PaymentApi> paymentApi,
      a_2<CardRepository> settings, a_2<MigrationInteractor> cardsProvider,
      a_2<SubscriptionInteractor> subscriptionInteractor,
      a_2<FinesRepository> paymentMethodMapper) {
    return new PaymentsWithoutTokenPresenterFactory(item, repository, resources, defaultApi,
        paymentApi, settings, cardsProvider, subscriptionInteractor, paymentMethodMapper);
  }

  /**
   * Builds the presenter from values already resolved. Arguments go in the same order as the
   * constructor.
   */
  public static PaymentsWithoutTokenPresenter newInstance(StateChargesGetResponse.Item item,
      FinesMessageNotifier repository, SdkPreferences resources, DefaultAPI defaultApi, PaymentApi paymentApi,
      CardRepository settings, MigrationInteractor cardsProvider,
      SubscriptionInteractor subscriptionInteractor, FinesRepository paymentMethodMapper) {
    return new PaymentsWithoutTokenPresenter(item, repository, resources, defaultApi, paymentApi,
        settings, cardsProvider, subscriptionInteractor, paymentMethodMapper);
  }

  /**
   * The nine providers are called in field order, once each, on every get(). A provider that
   * builds new objects therefore yields new ones for each presenter.
   */
  @Override
  public PaymentsWithoutTokenPresenter get() {
    return newInstance(item.get(), repository.get(), resources.get(), defaultApi.get(),
        paymentApi.get(), settings.get(), cardsProvider.get(), subscriptionInteractor.get(),
        paymentMethodMapper.get());
  }
}
