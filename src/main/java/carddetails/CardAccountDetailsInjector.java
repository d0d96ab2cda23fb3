/*
 * Sets three dependencies on a CardAccountDetailsFragment through static methods that write its
 * fields directly, so those fields must stay visible to this package. The methods share no state
 * and may run in any order. None checks for null, so a null argument is stored as is.
 */
package carddetails;

import account.AccountProvider;
import accountdetails2.AccountDetailsLoader;
import app.cards.navigation.CardNavigator;
import ru.quasano.money.cards.accountDetails.presentation.CardAccountDetailsFragment;

public final class CardAccountDetailsInjector {
    public static void injectAccountProvider(CardAccountDetailsFragment cardAccountDetailsFragment, AccountProvider cardDetailsPresenter) {
        cardAccountDetailsFragment.accountProvider = cardDetailsPresenter;
    }

    public static void injectIntegration(CardAccountDetailsFragment cardAccountDetailsFragment, CardNavigator cardDetailsRouter) {
        cardAccountDetailsFragment.integration = cardDetailsRouter;
    }

    public static void injectRepository(CardAccountDetailsFragment cardAccountDetailsFragment, AccountDetailsLoader cardDetailsStore) {
        cardAccountDetailsFragment.repository = cardDetailsStore;
    }
}
