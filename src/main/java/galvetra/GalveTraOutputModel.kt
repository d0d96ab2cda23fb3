/*
 * Common result of a page load: transactions, offers and the offers' impression id.
 */
package galvetra

import offers2.Offer

sealed class GalveTraOutputModel {
    abstract val transactions: List<BonusTransaction>
    abstract val offers: List<Offer>
    abstract val impressionId: String
}
