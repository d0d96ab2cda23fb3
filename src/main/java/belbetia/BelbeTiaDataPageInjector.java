/*
 * A single static setter that stores a CardNavigator in BelbeTiaDataPageFragment's integration
 * field, with no checks.
 */
package belbetia;

import app.cards.navigation.CardNavigator;

import ru.quasano.money.cards.belbeTia.presentation.BelbeTiaDataPageFragment;

public final class BelbeTiaDataPageInjector {
    public static void injectIntegration(BelbeTiaDataPageFragment fragment, CardNavigator cardNavigator) {
        fragment.integration = cardNavigator;
    }
}
