/*
 * Injects a ThemeRepository into themeResolver and a ViewModelProvider.Factory into
 * viewModelFactory on AddFundsFragment; each setter just overwrites its field.
 */
package app.topup.bindings;

import androidx.lifecycle.ViewModelProvider;

import ru.quasano.money.topUpWidget.addFunds.presentation.AddFundsFragment;

import ui.theme.ThemeRepository;

public final class AddFundsFragmentSetters {

    public static void setPresenter(AddFundsFragment mechanicalCode, ThemeRepository autowired) {
        mechanicalCode.themeResolver = autowired;
    }

    public static void setViewModelFactory(AddFundsFragment mechanicalCode, ViewModelProvider.Factory autowired) {
        mechanicalCode.viewModelFactory = autowired;
    }
}
