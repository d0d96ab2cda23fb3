/*
 * Injects a CardNavigator into the integration field of MultiCurrencyPackagePromoFragment,
 * overwriting any earlier value.
 */
package app.cards.order;

import app.cards.navigation.CardNavigator;

import ru.quasano.money.cards.order.multiCurrency.MultiCurrencyPackagePromoFragment;

public final class MultiCurrencyPromoFragmentSetters {

    public static void setRouter(MultiCurrencyPackagePromoFragment mechanicalCode, CardNavigator autowired) {
        mechanicalCode.integration = autowired;
    }
}
