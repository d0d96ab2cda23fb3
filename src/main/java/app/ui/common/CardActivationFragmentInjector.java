/*
 * Field setters for ActivationCodeFragment. Each writes one dependency (the view model factory,
 * the money formatter or the account provider) straight into the fragment's non-private field, and
 * they can run in any order.
 */
package app.ui.common;

import account.AccountProvider;

import app.datetime.format.MoneyFormatter;

import ru.quasano.money.cards.activation.ActivationCodeFragment;
import ru.quasano.money.cards.activation.impl.CardActivationViewModelFactory;

public final class CardActivationFragmentInjector {

    public static void injectViewModelFactory(ActivationCodeFragment instance, CardActivationViewModelFactory cardActivationViewModelFactory) {
        instance.viewModelFactory = cardActivationViewModelFactory;
    }

    public static void injectCurrencyFormatter(ActivationCodeFragment instance, MoneyFormatter moneyFormatter) {
        instance.currencyFormatter = moneyFormatter;
    }

    public static void injectAccountProvider(ActivationCodeFragment instance, AccountProvider accountProvider) {
        instance.accountProvider = accountProvider;
    }
}
