/*
 * First-page result: its transactions and offers, the impression id, and a non-null cursor for the
 * next page.
 */
package galvetra

import androidx.compose.runtime.internal.StabilityInferred

import offers2.Offer

@StabilityInferred(parameters = 0)
data class LoadGalveTraFirstPageOutputModel(
        val nextId: String,
        override val transactions: List<BonusTransaction>,
        override val offers: List<Offer>,
        override val impressionId: String
) : GalveTraOutputModel()
