/*
 * Builds the loyalty cards screens by delegating to each fragment's own newInstance factory. It
 * also exposes the launcher fragment's tag, so callers can look up an already added launcher by
 * that tag.
 */
package app.loyalty.factory

import ru.quasano.money.loyalty.cards.barcode.LoyaltyBarcodeFragment
import ru.quasano.money.loyalty.cards.launcher.ui.PrideRelLauncherFragment

class DefaultLoyaltyFragments : LoyaltyFragments {

    override fun createCardsLauncherFragment(startSourceOrdinal: Int): PrideRelLauncherFragment =
            PrideRelLauncherFragment.newInstance(startSourceOrdinal)

    override fun createBarcodeFragment(): LoyaltyBarcodeFragment =
            LoyaltyBarcodeFragment.newInstance()

    override val cardsLauncherTag: String
        get() = PrideRelLauncherFragment.getTag()
}
