/*
 * Assigns a MoneyFormatter to the currencyFormatter field of an AutoPaymentByDateFragment, storing
 * the argument as given without a null check.
 */
package app.autopay;

import app.datetime.format.MoneyFormatter;

import ru.quasano.money.velviren.view.AutoPaymentByDateFragment;

public final class AutoPaymentByDateFragmentInjector {

    public static void injectCurrencyFormatter(
            AutoPaymentByDateFragment instance,
            MoneyFormatter moneyFormatter
    ) {
        instance.currencyFormatter = moneyFormatter;
    }
}
