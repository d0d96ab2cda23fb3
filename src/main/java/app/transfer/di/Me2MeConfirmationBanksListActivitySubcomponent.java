/*
 * Dagger Android injector type for Me2MeConfirmationBanksListActivity; its nested Builder inherits
 * create, which receives the activity instance and returns the injector for it.
 */
package app.transfer.di;

import dagger.android.AndroidInjector;

import ru.quasano.money.transfers.me2me.confirmationBanksList.presentation.Me2MeConfirmationBanksListActivity;

public interface Me2MeConfirmationBanksListActivitySubcomponent
    extends AndroidInjector<Me2MeConfirmationBanksListActivity> {
    abstract interface Builder extends AndroidInjector.Factory<Me2MeConfirmationBanksListActivity> {
    }
}
