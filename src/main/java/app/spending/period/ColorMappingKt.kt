/*
 * Converts a Category into a styled list item, keeping the raw color string as hex and also
 * resolving it to an Android color int.
 */
package app.spending.period

import android.content.Context
import android.graphics.Color
import categories.Category
import categories.CategoryListItem
import spending.period.format.SpendingAmountFormatter

internal fun Category.parseColorOrDefault(context: Context): Int {
    return try {
        Color.parseColor(color)
    } catch (e: IllegalArgumentException) {
        // Only an IllegalArgumentException from an unparseable string falls back to the amount
        // color; any other exception propagates.
        SpendingAmountFormatter.getAmountColor(context)
    }
}

internal fun Category.toStyledCategory(context: Context): CategoryListItem.StyledCategory {
    return CategoryListItem.StyledCategory(
        id = this.id,
        name = this.name,
        hex = this.color,
        color = this.parseColorOrDefault(context)
    )
}
