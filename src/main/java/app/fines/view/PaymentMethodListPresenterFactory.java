/*
 * Creates PaymentMethodListPresenter objects for dependency injection. get() resolves each of the
 * eight providers once and passes the values, in a fixed order, to newInstance, which calls the
 * presenter constructor. create and the public constructor are two equal ways to build the
 * factory. The static newInstance lets code build a presenter from values it already holds,
 * without providers. The factory keeps no state beyond its providers, so every get() returns a
 * newly constructed presenter.
 */
package app.fines.view;

import app.checkout.ErrorLogger;
import app.checkout.SdkPreferences;

import app.fines.di2.FinesMessageNotifier;

import payment.bankcard.BankCardPaymentProcessor;
import payment.cards2.CardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quasano.sdk.fines.data.network.api.DefaultAPI;
import ru.quasano.sdk.fines.data.network.api.PaymentApi;
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse;
import ru.quasano.sdk.fines.presentation.payments.paymentmethod.PaymentMethodListPresenter;

/**
 * {@link PaymentMethodListPresenter} factory.
 */
public final class PaymentMethodListPresenterFactory implements Factory<PaymentMethodListPresenter> {
    /**
     * Several field names do not match their types. For example, paymentRepository supplies
     * SdkPreferences, router a BankCardPaymentProcessor and paymentMethodMapper a CardRepository.
     * The types and the constructor argument order decide where each value goes, not the names.
     */
    private final Provider<FinesMessageNotifier> resources;
    /**
     * The StateChargesGetResponse.Item comes through a provider like every other dependency, so it
     * must be bound in the graph before get() is called.
     */
    private final Provider<StateChargesGetResponse.Item> stateChargesItem;
    private final Provider<SdkPreferences> paymentRepository;
    private final Provider<PaymentApi> paymentApi;
    private final Provider<DefaultAPI> defaultApi;
    private final Provider<BankCardPaymentProcessor> router;
    private final Provider<ErrorLogger> errorHandler;
    private final Provider<CardRepository> paymentMethodMapper;

    public PaymentMethodListPresenterFactory(Provider<FinesMessageNotifier> resources,
                                             Provider<StateChargesGetResponse.Item> stateChargesItem,
                                             Provider<SdkPreferences> paymentRepository,
                                             Provider<PaymentApi> paymentApi,
                                             Provider<DefaultAPI> defaultApi,
                                             Provider<BankCardPaymentProcessor> router,
                                             Provider<ErrorLogger> errorHandler,
                                             Provider<CardRepository> paymentMethodMapper) {
        this.resources = resources;
        this.stateChargesItem = stateChargesItem;
        this.paymentRepository = paymentRepository;
        this.paymentApi = paymentApi;
        this.defaultApi = defaultApi;
        this.router = router;
        this.errorHandler = errorHandler;
        this.paymentMethodMapper = paymentMethodMapper;
    }

    public static PaymentMethodListPresenterFactory create(Provider<FinesMessageNotifier> resources,
                                                           Provider<StateChargesGetResponse.Item> stateChargesItem,
                                                           Provider<SdkPreferences> paymentRepository,
                                                           Provider<PaymentApi> paymentApi,
                                                           Provider<DefaultAPI> defaultApi,
                                                           Provider<BankCardPaymentProcessor> router,
                                                           Provider<ErrorLogger> errorHandler,
                                                           Provider<CardRepository> paymentMethodMapper) {
        return new PaymentMethodListPresenterFactory(resources, stateChargesItem, paymentRepository,
            paymentApi, defaultApi, router, errorHandler, paymentMethodMapper);
    }

    /**
     * The argument order must match the PaymentMethodListPresenter constructor. All eight
     * parameter types are distinct, so swapping two arguments fails to compile instead of wiring
     * the wrong object silently.
     */
    public static PaymentMethodListPresenter newInstance(FinesMessageNotifier resources,
                                                         StateChargesGetResponse.Item stateChargesItem,
                                                         SdkPreferences paymentRepository,
                                                         PaymentApi paymentApi,
                                                         DefaultAPI defaultApi,
                                                         BankCardPaymentProcessor router,
                                                         ErrorLogger errorHandler,
                                                         CardRepository paymentMethodMapper) {
        return new PaymentMethodListPresenter(resources, stateChargesItem, paymentRepository, paymentApi, defaultApi,
            router, errorHandler, paymentMethodMapper);
    }

    @Override
    public PaymentMethodListPresenter get() {
        // The providers are resolved left to right in constructor order, each exactly once per
        // get().
        return newInstance(resources.get(), stateChargesItem.get(), paymentRepository.get(), paymentApi.get(),
            defaultApi.get(), router.get(), errorHandler.get(), paymentMethodMapper.get());
    }
}
