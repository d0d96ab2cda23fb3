/*
 * Static setters that fill a Me2MeBanksListFragment's me2MeIntegration with an IntentFactory and
 * its viewModelFactory with a ViewModelProvider.Factory. Each overwrites its field and does
 * nothing else.
 */
package app.me2me.injectors;

import androidx.lifecycle.ViewModelProvider;

import wallet.navigation.IntentFactory;

import ru.quasano.money.transfers.me2me.banksList.presentation.Me2MeBanksListFragment;

public final class Me2MeBanksListFragmentInjector {

    public static void setRouter(Me2MeBanksListFragment fragment, IntentFactory me2MeIntegration) {
        fragment.me2MeIntegration = me2MeIntegration;
    }

    public static void setViewModelFactory(Me2MeBanksListFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
