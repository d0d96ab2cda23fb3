/*
 * Result for a page after the first that still returns a non-null nextId.
 */
package galvetra

import offers2.Offer

data class LoadGalveTraPageOutputModel(
    val nextId: String,
    override val transactions: List<BonusTransaction>,
    override val offers: List<Offer>,
    override val impressionId: String
) : GalveTraOutputModel()
