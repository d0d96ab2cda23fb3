/*
 * Returns what LoyaltyOfferLauncherFragment.createFragment gives on each call; nothing is cached
 * here.
 */
package loyalty.di

import ru.quasano.money.offers.launchers.loyalty.LoyaltyOfferLauncherFragment

class OfferLauncherProviderImpl : OfferLauncherProvider {

    override fun createOfferLauncher(): LoyaltyOfferLauncherFragment {
        return LoyaltyOfferLauncherFragment.createFragment()
    }
}
