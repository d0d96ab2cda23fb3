/*
 * Dagger Android injector for AccountCheckerFragment; its nested Factory creates one per fragment
 * instance.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.account.AccountCheckerFragment;

public interface AccountCheckerFragmentSubcomponent extends AndroidInjector<AccountCheckerFragment> {

    interface Factory extends AndroidInjector.Factory<AccountCheckerFragment> {
    }
}
