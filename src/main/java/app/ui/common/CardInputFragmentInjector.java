/*
 * Writes the view model factory and the coroutine dispatcher into a CardInputFragment's
 * non-private fields, one setter per field.
 */
package app.ui.common;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.quasano.money.cards.activation.CardInputFragment;
import ru.quasano.money.cards.activation.impl.CardActivationViewModelFactory;

public final class CardInputFragmentInjector {

    public static void injectViewModelFactory(CardInputFragment instance, CardActivationViewModelFactory cardActivationViewModelFactory) {
        instance.viewModelFactory = cardActivationViewModelFactory;
    }

    public static void injectIoDispatcher(CardInputFragment instance, CoroutineDispatcher coroutineDispatcher) {
        instance.ioDispatcher = coroutineDispatcher;
    }
}
