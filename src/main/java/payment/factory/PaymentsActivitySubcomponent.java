/*
 * Declares an injector for PaymentsActivity; its nested Builder creates one per activity instance.
 */
package payment.factory;

import dagger.android.AndroidInjector;

import ru.quasano.money.payments.payment.PaymentsActivity;

public interface PaymentsActivitySubcomponent extends AndroidInjector<PaymentsActivity> {

    interface Builder extends AndroidInjector.Factory<PaymentsActivity> {
    }
}
