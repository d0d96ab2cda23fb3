/*
 * Assigns four fields of a TransfersToSngFragment, each from its own static method: theme, error
 * messages, intent handling and view model creation.
 */
package transfers.sng.di;

import androidx.lifecycle.ViewModelProvider;

import app.common.messages.ResourceFailureMessageProvider;

import app.events.IntentHandler;

import ru.quasano.money.transfers.transfersToSng.presentation.TransfersToSngFragment;

import ui.theme.ThemeRepository;

public final class TransfersToSngFragmentInjector {

    /**
     * The ThemeRepository is stored in the field named themeResolver.
     */
    public static void injectThemeResolver(
            TransfersToSngFragment instance,
            ThemeRepository themeRepository
    ) {
        instance.themeResolver = themeRepository;
    }

    /**
     * The ResourceFailureMessageProvider is stored in the field named errorMessageRepository.
     */
    public static void injectErrorMessageRepository(
            TransfersToSngFragment instance,
            ResourceFailureMessageProvider resourceFailureMessageProvider
    ) {
        instance.errorMessageRepository = resourceFailureMessageProvider;
    }

    /**
     * The IntentHandler is stored in the field named defaultDeeplinkRouter.
     */
    public static void injectDefaultDeeplinkRouter(
            TransfersToSngFragment instance,
            IntentHandler intentHandler
    ) {
        instance.defaultDeeplinkRouter = intentHandler;
    }

    public static void injectViewModelFactory(
            TransfersToSngFragment instance,
            ViewModelProvider.Factory viewModelFactory
    ) {
        instance.viewModelFactory = viewModelFactory;
    }
}
