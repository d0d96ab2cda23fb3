/*
 * Result for the final page of a multi-page load, with no cursor after it.
 */
package galvetra

import offers2.Offer

data class LoadGalveTraLastPageOutputModel(
    override val transactions: List<BonusTransaction>,
    override val offers: List<Offer>,
    override val impressionId: String
) : GalveTraOutputModel()
