/*
 * Hands a CardOrderDetailsFragment its CardNavigator and its CardOrderDetailsViewModelFactory,
 * each written straight into a field of the fragment.
 */
package card.orderdetails;

import app.cards.navigation.CardNavigator;

import ru.quasano.money.cards.details.orderInfo.impl.CardOrderDetailsViewModelFactory;
import ru.quasano.money.cards.details.orderInfo.ui.CardOrderDetailsFragment;

public final class CardOrderDetailsFragmentInjector {

    /**
     * The CardNavigator lands in the field named integration, matching the parameter name.
     */
    public static void injectIntegration(
        CardOrderDetailsFragment instance,
        CardNavigator integration
    ) {
        instance.integration = integration;
    }

    public static void injectViewModelFactory(
        CardOrderDetailsFragment instance,
        CardOrderDetailsViewModelFactory viewModelFactory
    ) {
        instance.viewModelFactory = viewModelFactory;
    }
}
