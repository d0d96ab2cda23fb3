/*
 * Declares an injector for BankCardActivity; its nested Builder creates one per activity instance.
 */
package payment.factory;

import dagger.android.AndroidInjector;

import ru.quasano.money.payments.payment.BankCardActivity;

public interface BankCardActivitySubcomponent extends AndroidInjector<BankCardActivity> {

    interface Builder extends AndroidInjector.Factory<BankCardActivity> {
    }
}
