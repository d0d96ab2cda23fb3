/*
 * Dagger Android injector type for Me2MeBanksListActivity; its nested Builder inherits create,
 * which takes the activity and returns its injector.
 */
package app.transfer.di;

import dagger.android.AndroidInjector;

import ru.quasano.money.transfers.me2me.banksList.presentation.Me2MeBanksListActivity;

public interface Me2MeBanksListActivitySubcomponent
    extends AndroidInjector<Me2MeBanksListActivity> {
    abstract interface Builder extends AndroidInjector.Factory<Me2MeBanksListActivity> {
    }
}
