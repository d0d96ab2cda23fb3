/*
 * Sets the view model factory on a CardActivationActivity by assigning its non-private
 * viewModelFactory field directly.
 */
package app.ui.common;

import ru.quasano.money.cards.activation.CardActivationActivity;
import ru.quasano.money.cards.activation.impl.CardActivationViewModelFactory;

public final class CardActivationActivityInjector {

    public static void injectViewModelFactory(CardActivationActivity instance, CardActivationViewModelFactory cardActivationViewModelFactory) {
        instance.viewModelFactory = cardActivationViewModelFactory;
    }
}
