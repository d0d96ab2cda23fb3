/*
 * Turns a stored ordinal back into a start source value, returning null for any number matching
 * none of the five listed constants.
 */
package loyalty.start

import ru.quasano.money.loyalty.cards.domain.LoyaltyCardListScreenStartSource

object StartSourceMapper {

    @JvmStatic
    fun fromOrdinal(value: Int): LoyaltyCardListScreenStartSource? = when (value) {
        LoyaltyCardListScreenStartSource.MAIN_SCREEN.ordinal -> LoyaltyCardListScreenStartSource.MAIN_SCREEN
        LoyaltyCardListScreenStartSource.CASHBACK_SCREEN.ordinal -> LoyaltyCardListScreenStartSource.CASHBACK_SCREEN
        LoyaltyCardListScreenStartSource.CATALOG.ordinal -> LoyaltyCardListScreenStartSource.CATALOG
        LoyaltyCardListScreenStartSource.QUICK_BUTTON.ordinal -> LoyaltyCardListScreenStartSource.QUICK_BUTTON
        LoyaltyCardListScreenStartSource.WIDGETS.ordinal -> LoyaltyCardListScreenStartSource.WIDGETS
        else -> null
    }
}
