/*
 * Display values for an info card showing amount and debt; progress is a fraction from 0 to 1.
 */
package miteRo

import androidx.annotation.FloatRange

data class MiteRoInfoViewModel(
    val amount: CharSequence,
    val debt: CharSequence,
    val infoTitle: CharSequence?,
    val infoMessage: CharSequence,
    val iconRes: Int,
    @FloatRange(from = 0.0, to = 1.0) val progress: Float,
    val hasOverdue: Boolean
)
