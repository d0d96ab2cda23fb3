/*
 * Dagger Android injector for EditBankCardFragment; the nested Factory builds one for each
 * fragment.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.payments.payment.EditBankCardFragment;

public interface EditBankCardFragmentSubcomponent extends AndroidInjector<EditBankCardFragment> {

    interface Factory extends AndroidInjector.Factory<EditBankCardFragment> {
    }
}
