/*
 * A selectable option tagged with its category, design code and sort order.
 */
package app.cards.designsettings

import app.cards.issuance2.IssuanceOption

data class OptionVariant(
    val categoryId: String,
    val option: IssuanceOption,
    val designCode: String,
    val order: Int,
)
