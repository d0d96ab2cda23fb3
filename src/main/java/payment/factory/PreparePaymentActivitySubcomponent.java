/*
 * Declares an injector for PreparePaymentActivity; its nested Builder creates one for each
 * activity instance.
 */
package payment.factory;

import dagger.android.AndroidInjector;

import ru.quasano.money.payments.payment.preparepayment.PreparePaymentActivity;

public interface PreparePaymentActivitySubcomponent extends AndroidInjector<PreparePaymentActivity> {

    interface Builder extends AndroidInjector.Factory<PreparePaymentActivity> {
    }
}
