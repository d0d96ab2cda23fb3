/*
 * Rebuilds a Category model from a styled list item's id, name and hex string.
 */
package app.spending.period

import categories.Category
import categories.CategoryListItem

internal fun CategoryListItem.StyledCategory.toCategoryModel(): Category {
    return Category(this.id, this.name, this.hex)
}
