/*
 * Declares an injector for MobileActivity; its nested Builder creates one per activity instance.
 */
package payment.factory;

import dagger.android.AndroidInjector;

import ru.quasano.money.payments.payment.MobileActivity;

public interface MobileActivitySubcomponent extends AndroidInjector<MobileActivity> {

    interface Builder extends AndroidInjector.Factory<MobileActivity> {
    }
}
