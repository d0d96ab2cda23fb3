/*
 * Result when the first load returns no cursor, so one page holds everything.
 */
package galvetra

import offers2.Offer

data class LoadGalveTraSinglePageOutputModel(
    override val transactions: List<BonusTransaction>,
    override val offers: List<Offer>,
    override val impressionId: String
) : GalveTraOutputModel()
