/*
 * Single static setter that assigns the ViewModelProvider.Factory to the fragment's
 * viewModelFactory field, storing the reference as given, including null.
 */
package app.topup.injectors;

import androidx.lifecycle.ViewModelProvider;

import ru.quasano.money.topUpWidget.coordinator.TopUpWidgetCoordinatorFragment;

public final class TopUpWidgetCoordinatorFragmentInjector {

    public static void setViewModelFactory(
            TopUpWidgetCoordinatorFragment fragment,
            ViewModelProvider.Factory viewModelFactory
    ) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
