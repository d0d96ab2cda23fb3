/*
 * Maps domain categories to UI content items, keeping list order. It copies the id and image URL,
 * and uses the title as the name.
 */
package app.mapping3

import app.shopping.mapper.Category
import app.shopping.categories2.CategoryViewItem

fun List<Category>.toUiItems(): List<CategoryViewItem.CategoryContentItem> = map { category: Category ->
    CategoryViewItem.CategoryContentItem(
        id = category.id,
        name = category.title,
        imageUrl = category.imageUrl
    )
}
