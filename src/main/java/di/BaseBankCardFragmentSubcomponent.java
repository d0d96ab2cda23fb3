/*
 * Dagger Android injector for BaseBankCardFragment; the nested Factory creates one per fragment
 * instance.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.payments.payment.BaseBankCardFragment;

public interface BaseBankCardFragmentSubcomponent extends AndroidInjector<BaseBankCardFragment> {

    interface Factory extends AndroidInjector.Factory<BaseBankCardFragment> {
    }
}
