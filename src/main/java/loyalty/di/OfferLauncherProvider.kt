/*
 * Abstracts creation of the loyalty offer launcher fragment.
 */
package loyalty.di

import ru.quasano.money.offers.launchers.loyalty.LoyaltyOfferLauncherFragment

interface OfferLauncherProvider {

    fun createOfferLauncher(): LoyaltyOfferLauncherFragment
}
