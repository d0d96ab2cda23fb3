/*
 * Sets the viewModelFactory field of a LoyaltyCardInviteFragment to the given
 * ViewModelProvider.Factory, replacing any earlier value, with no null check.
 */
package app.di.loyalty;

import androidx.lifecycle.ViewModelProvider;

import ru.quasano.money.loyalty.cards.invite.LoyaltyCardInviteFragment;

public final class LoyaltyCardInviteInjector {

    public static void injectViewModelFactory(
            LoyaltyCardInviteFragment fragment,
            ViewModelProvider.Factory viewModelFactory
    ) {
        fragment.viewModelFactory = viewModelFactory;
    }

}
