package app.fines.view;

import app.checkout.ErrorLogger;
import app.checkout.SdkPreferences;

import app.fines.di2.FinesMessageNotifier;

import payment.bankcard.BankCardPaymentProcessor;
import payment.cards2.CardRepository;

import e5.c_2;

import g6.a_2;

import ru.quasano.sdk.fines.data.network.api.DefaultAPI;
import ru.quasano.sdk.fines.data.network.api.PaymentApi;
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse;
import ru.quasano.sdk.fines.presentation.payments.paymentmethod.PaymentMethodListPresenter;

/**
 * {@link PaymentMethodListPresenter} factory.
 */
public final class PaymentMethodListPresenterFactory implements c_2<PaymentMethodListPresenter> {
    /**
     * Field names differ from their types; the constructor wiring is positional, so the order of
     * these fields must match the parameter order of PaymentMethodListPresenter.
     */
    private final a_2<FinesMessageNotifier> resources;
    private final a_2<StateChargesGetResponse.Item> stateChargesItem;
    private final a_2<SdkPreferences> paymentRepository;
    private final a_2<PaymentApi> paymentApi;
    private final a_2<DefaultAPI> defaultApi;
    private final a_2<BankCardPaymentProcessor> router;
    private final a_2<ErrorLogger> errorHandler;
    private final a_2<CardRepository> paymentMethodMapper;

    public PaymentMethodListPresenterFactory(a_2<FinesMessageNotifier> resources,
                                             a_2<StateChargesGetResponse.Item> stateChargesItem,
                                             a_2<SdkPreferences> paymentRepository,
                                             a_2<PaymentApi> paymentApi,
                                             a_2<DefaultAPI> defaultApi,
                                             a_2<BankCardPaymentProcessor> router,
                                             a_2<ErrorLogger> errorHandler,
                                             a_2<CardRepository> paymentMethodMapper) {
        this.resources = resources;
        this.stateChargesItem = stateChargesItem;
        this.paymentRepository = paymentRepository;
        this.paymentApi = paymentApi;
        this.defaultApi = defaultApi;
        this.router = router;
        this.errorHandler = errorHandler;
        this.paymentMethodMapper = paymentMethodMapper;
    }

    /**
     * The argument order must match the constructor order; since several types are distinct, most
     * swaps fail to compile, but the names do not guide the order.
     */
    public static PaymentMethodListPresenterFactory create(a_2<FinesMessageNotifier> resources,
                                                           a_2<StateChargesGetResponse.Item> stateChargesItem,
                                                           a_2<SdkPreferences> paymentRepository,
                                                           a_2<PaymentApi> paymentApi,
                                                           a_2<DefaultAPI> defaultApi,
                                                           a_2<BankCardPaymentProcessor> router,
                                                           a_2<ErrorLogger> errorHandler,
                                                           a_2<CardRepository> paymentMethodMapper) {
        return new PaymentMethodListPresenterFactory(resources, stateChargesItem, paymentRepository,
            paymentApi, defaultApi, router, errorHandler, paymentMethodMapper);
    }

    public static PaymentMethodListPresenter newInstance(FinesMessageNotifier resources,
                                                         StateChargesGetResponse.Item stateChargesItem,
                                                         SdkPreferences paymentRepository,
                                                         PaymentApi paymentApi,
                                                         DefaultAPI defaultApi,
                                                         BankCardPaymentProcessor router,
                                                         ErrorLogger errorHandler,
                                                         CardRepository paymentMethodMapper) {
        // Arguments are passed positionally to the presenter, and their order is the one contract
        // this factory keeps.
        return new PaymentMethodListPresenter(resources, stateChargesItem, paymentRepository, paymentApi, defaultApi,
            router, errorHandler, paymentMethodMapper);
    }

    @Override
    public PaymentMethodListPresenter get() {
        // Every provider is resolved on each call, so each presenter gets the instances current at
        // that moment, including the StateChargesGetResponse.Item.
        return newInstance(resources.get(), stateChargesItem.get(), paymentRepository.get(), paymentApi.get(),
            defaultApi.get(), router.get(), errorHandler.get(), paymentMethodMapper.get());
    }
}
