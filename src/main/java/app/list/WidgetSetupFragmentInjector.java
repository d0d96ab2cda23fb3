/*
 * Assigns a ViewModelProvider.Factory straight to a WidgetSetupFragment's viewModelFactory field,
 * storing whatever value is passed, null included.
 */
package app.list;

import androidx.lifecycle.ViewModelProvider;

import ru.quasano.money.appwidget.setup.ui.WidgetSetupFragment;

public final class WidgetSetupFragmentInjector {

    public static void injectViewModelFactory(WidgetSetupFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
