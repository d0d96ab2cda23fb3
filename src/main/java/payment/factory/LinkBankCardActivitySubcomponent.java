/*
 * Declares an injector for LinkBankCardActivity; its nested Builder creates one for each activity
 * instance.
 */
package payment.factory;

import dagger.android.AndroidInjector;

import ru.quasano.money.payments.payment.galvaRen.LinkBankCardActivity;

public interface LinkBankCardActivitySubcomponent extends AndroidInjector<LinkBankCardActivity> {

    interface Builder extends AndroidInjector.Factory<LinkBankCardActivity> {
    }
}
