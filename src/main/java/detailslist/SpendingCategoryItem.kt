package detailslist

import androidx.annotation.ColorInt

/**
 * A category row as shown: the category [id], [name] and [color], what was spent in it and what is
 * typically spent, both formatted.
 */
data class SpendingCategoryItem(
    val id: String,
    val name: String,
    @ColorInt val color: Int,
    val spending: CharSequence,
    val typicalSpending: CharSequence
)
