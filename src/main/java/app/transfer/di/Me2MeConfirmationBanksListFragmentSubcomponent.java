/*
 * Dagger Android injector type for Me2MeConfirmationBanksListFragment; its nested Builder inherits
 * create, which receives the fragment instance and returns the injector for it.
 */
package app.transfer.di;

import dagger.android.AndroidInjector;

import ru.quasano.money.transfers.me2me.confirmationBanksList.presentation.Me2MeConfirmationBanksListFragment;

public interface Me2MeConfirmationBanksListFragmentSubcomponent
    extends AndroidInjector<Me2MeConfirmationBanksListFragment> {
    abstract interface Builder
        extends AndroidInjector.Factory<Me2MeConfirmationBanksListFragment> {
    }
}
