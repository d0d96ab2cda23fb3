/*
 * Dagger Android injector type for Me2MeBanksListFragment; its nested Builder inherits create,
 * which takes the fragment and returns its injector.
 */
package app.transfer.di;

import dagger.android.AndroidInjector;

import ru.quasano.money.transfers.me2me.banksList.presentation.Me2MeBanksListFragment;

public interface Me2MeBanksListFragmentSubcomponent
    extends AndroidInjector<Me2MeBanksListFragment> {
    abstract interface Builder extends AndroidInjector.Factory<Me2MeBanksListFragment> {
    }
}
