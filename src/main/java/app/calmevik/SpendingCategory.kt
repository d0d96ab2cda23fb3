package app.calmevik

import g3.c_2

/**
 * Category metadata; JSON keys id, title and color map to the longer property names.
 */
data class SpendingCategory(
    @c_2("id")
    val spendingCategoryId: String,
    @c_2("title")
    val spendingCategoryTitle: String,
    @c_2("color")
    val spendingCategoryColor: String
)
