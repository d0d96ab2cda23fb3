/*
 * Holds one pie slice: its color integer, numeric value and label.
 */
package ui.pfm.pie

import androidx.annotation.ColorInt

data class PfmPieItemViewModel(
    @ColorInt
    val color: Int,
    val value: Float,
    val label: CharSequence
)
