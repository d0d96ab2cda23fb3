/*
 * Declares an injector for AddBankCardActivity; its nested Builder creates one per activity
 * instance.
 */
package payment.factory;

import dagger.android.AndroidInjector;

import ru.quasano.money.payments.payment.galvaRen.AddBankCardActivity;

public interface AddBankCardActivitySubcomponent extends AndroidInjector<AddBankCardActivity> {

    interface Builder extends AndroidInjector.Factory<AddBankCardActivity> {
    }
}
