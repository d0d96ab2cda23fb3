/*
 * Assigns dependencies straight into an AlveNexFragment's fields through static setters. Each call
 * overwrites the field it targets, so the fragment sees its navigator and view-model factory only
 * after the matching setter has run.
 */
package alvenex.list;

import app.cards.navigation.CardNavigator;

import ru.quasano.money.cards.order.multiCurrency.alveNex.impl.AlveNexViewModelFactory;
import ru.quasano.money.cards.order.multiCurrency.alveNex.presentation.AlveNexFragment;

public final class AlveNexInjector {
    public static void setNavigator(AlveNexFragment fragment, CardNavigator integration) {
        fragment.integration = integration;
    }

    public static void setViewModelFactory(AlveNexFragment fragment, AlveNexViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
