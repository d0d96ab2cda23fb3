/*
 * Dagger Android injector for AllAccountsActivity, whose Factory makes one per activity.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.allAccounts.AllAccountsActivity;

public interface AllAccountsActivitySubcomponent extends AndroidInjector<AllAccountsActivity> {

    interface Factory extends AndroidInjector.Factory<AllAccountsActivity> {
    }
}
