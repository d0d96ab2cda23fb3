/*
 * Exposes the offer repository and the launcher provider the cards feature needs.
 */
package loyalty.di

import repository.OfferApiRepository

interface CardsDependencies {

    val cardsRepository: OfferApiRepository

    val offerLauncherProvider: OfferLauncherProvider
}
