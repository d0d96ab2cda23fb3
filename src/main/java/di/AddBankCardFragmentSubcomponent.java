/*
 * Declares a Dagger Android injector for AddBankCardFragment, built per instance by Factory.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.payments.payment.AddBankCardFragment;

public interface AddBankCardFragmentSubcomponent extends AndroidInjector<AddBankCardFragment> {

    interface Factory extends AndroidInjector.Factory<AddBankCardFragment> {
    }
}
