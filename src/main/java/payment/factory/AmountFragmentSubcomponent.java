/*
 * Declares an injector for AmountFragment; its nested Builder creates one per fragment instance.
 */
package payment.factory;

import dagger.android.AndroidInjector;

import ru.quasano.money.payments.payment.AmountFragment;

public interface AmountFragmentSubcomponent extends AndroidInjector<AmountFragment> {

    interface Builder extends AndroidInjector.Factory<AmountFragment> {
    }
}
