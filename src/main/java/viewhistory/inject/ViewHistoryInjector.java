/*
 * Writes a ResourceFailureMessageProvider into errorMessageRepository and a
 * ViewModelProvider.Factory into viewModelFactory of ViewHistoryFragment, storing each value
 * exactly as passed without any check.
 */
package viewhistory.inject;

import androidx.lifecycle.ViewModelProvider;

import app.common.messages.ResourceFailureMessageProvider;

import ru.quasano.money.shopping.view_history.presentation.ViewHistoryFragment;

/**
 * Field setters.
 */
public final class ViewHistoryInjector {
    public static void injectErrorMessageRepository(ViewHistoryFragment fragment, ResourceFailureMessageProvider value) {
        fragment.errorMessageRepository = value;
    }

    public static void injectViewModelFactory(ViewHistoryFragment fragment, ViewModelProvider.Factory value) {
        fragment.viewModelFactory = value;
    }
}
