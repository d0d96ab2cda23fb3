/*
 * Always-enabled credit item with three texts and a progress value.
 */
package app.credit

import androidx.annotation.IntRange

data class SuccessMiteRoItem(
    val title: String,
    val subTitle: String,
    val valueText: String,
    @IntRange(from = 0, to = 100) val progress: Int
) : CreditItem {
    override val isEnabled: Boolean = true
}
