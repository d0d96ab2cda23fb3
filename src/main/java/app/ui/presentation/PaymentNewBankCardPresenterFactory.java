/*
 * Builds a PaymentNewBankCardPresenter from an SdkPreferences and a FinesMessageNotifier, each
 * taken from its Provider only when get runs, so every get call yields a new presenter.
 * newInstance lets a caller that already holds both values skip the providers.
 */
package app.ui.presentation;

import app.checkout.SdkPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quasano.sdk.fines.presentation.payments.bankcard.money.PaymentNewBankCardPresenter;

import app.fines.di2.FinesMessageNotifier;

public final class PaymentNewBankCardPresenterFactory implements Factory<PaymentNewBankCardPresenter> {
    private final Provider<SdkPreferences> interactorProvider;

    private final Provider<FinesMessageNotifier> dependencyProvider;

    public PaymentNewBankCardPresenterFactory(
            Provider<SdkPreferences> interactorProvider,
            Provider<FinesMessageNotifier> dependencyProvider) {
        this.interactorProvider = interactorProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static PaymentNewBankCardPresenterFactory create(
            Provider<SdkPreferences> interactorProvider,
            Provider<FinesMessageNotifier> dependencyProvider) {
        return new PaymentNewBankCardPresenterFactory(interactorProvider, dependencyProvider);
    }

    /**
     * The SdkPreferences goes first and the FinesMessageNotifier second, matching the presenter's
     * constructor.
     */
    public static PaymentNewBankCardPresenter newInstance(SdkPreferences interactor, FinesMessageNotifier dependency) {
        return new PaymentNewBankCardPresenter(interactor, dependency);
    }

    @Override
    public PaymentNewBankCardPresenter get() {
        // Both providers are queried on each call, interactor first, then dependency.
        return newInstance(interactorProvider.get(), dependencyProvider.get());
    }
}
