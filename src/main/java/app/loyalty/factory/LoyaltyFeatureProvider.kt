/*
 * Gives the loyalty feature its cards repository and its fragment factory.
 */
package app.loyalty.factory

import loyalty.cards.repository.PrideRelRepository

interface LoyaltyFeatureProvider {

    fun getDependencies(): PrideRelRepository

    fun getFragments(): LoyaltyFragments
}
