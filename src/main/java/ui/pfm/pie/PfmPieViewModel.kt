/*
 * Holds a pie chart's total amount, subtitle text and list of slices.
 */
package ui.pfm.pie

import java.math.BigDecimal

data class PfmPieViewModel(
    val amount: BigDecimal,
    val subtitle: CharSequence,
    val items: List<PfmPieItemViewModel>
)
