/*
 * Factory contract for the loyalty launcher and barcode fragments, plus the tag the launcher is
 * registered under.
 */
package app.loyalty.factory

import ru.quasano.money.loyalty.cards.barcode.LoyaltyBarcodeFragment
import ru.quasano.money.loyalty.cards.launcher.ui.PrideRelLauncherFragment

interface LoyaltyFragments {

    val cardsLauncherTag: String

    fun createCardsLauncherFragment(startSourceOrdinal: Int): PrideRelLauncherFragment

    fun createBarcodeFragment(): LoyaltyBarcodeFragment
}
