/*
 * Declares an injector for BasePaymentFormActivity; its nested Builder creates one for each
 * activity instance.
 */
package payment.factory;

import dagger.android.AndroidInjector;

import ru.quasano.money.payments.payment.form.BasePaymentFormActivity;

public interface BasePaymentFormActivitySubcomponent extends AndroidInjector<BasePaymentFormActivity> {

    interface Builder extends AndroidInjector.Factory<BasePaymentFormActivity> {
    }
}
