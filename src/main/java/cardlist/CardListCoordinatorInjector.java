/*
 * Injects four dependencies into a CardListCoordinatorFragment by assigning its fields directly.
 * These are the account provider, card navigator, app preferences and view-model factory. Nothing
 * ties the setters together, so their order does not matter, but each field stays unset until its
 * own setter runs.
 */
package cardlist;

import account.AccountProvider;

import app.cards.navigation.CardNavigator;

import account.prefs.AppPreferences;

import ru.quasano.money.cards.listCoordinator.CardListCoordinatorFragment;
import ru.quasano.money.cards.listCoordinator.impl.CardListCoordinatorViewModelFactory;

public final class CardListCoordinatorInjector {
    public static void setAccountProvider(CardListCoordinatorFragment fragment, AccountProvider accountProvider) {
        fragment.accountProvider = accountProvider;
    }

    public static void setCardsIntegration(CardListCoordinatorFragment fragment, CardNavigator cardsIntegration) {
        fragment.cardsIntegration = cardsIntegration;
    }

    public static void setCardsRouter(CardListCoordinatorFragment fragment, AppPreferences cardsRouter) {
        fragment.cardsRouter = cardsRouter;
    }

    public static void setViewModelFactory(CardListCoordinatorFragment fragment, CardListCoordinatorViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
