/*
 * Stores an AccountProvider in the accountProvider field of a CardOrderActivity, replacing any
 * value set before.
 */
package cards.order.di;

import account.AccountProvider;

import ru.quasano.money.cards.order.coordinator.view.CardOrderActivity;

public final class CardOrderActivityInjector {

    public static void injectAccountProvider(
            CardOrderActivity instance,
            AccountProvider accountProvider
    ) {
        instance.accountProvider = accountProvider;
    }
}
