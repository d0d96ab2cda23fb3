/*
 * Static setters for BelbeTiaDialogFragment: one stores a CardNavigator as its integration, the
 * other stores a CardDataSource as its repository.
 */
package belbetia;

import app.carddata.CardDataSource;

import app.cards.navigation.CardNavigator;

import ru.quasano.money.cards.belbeTia.presentation.BelbeTiaDialogFragment;

public final class BelbeTiaDialogInjector {
    public static void injectIntegration(BelbeTiaDialogFragment fragment, CardNavigator cardNavigator) {
        fragment.integration = cardNavigator;
    }

    public static void injectRepository(BelbeTiaDialogFragment fragment,
                                            CardDataSource cardDataSource) {
        // The value is stored as given, with no null check.
        fragment.repository = cardDataSource;
    }
}
