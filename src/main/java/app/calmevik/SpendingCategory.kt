/*
 * Gson model of a spending category; the JSON keys id, title and color map to prefixed property
 * names.
 */
package app.calmevik

import com.google.gson.annotations.SerializedName

data class SpendingCategory(
    @SerializedName("id")
    val spendingCategoryId: String,
    @SerializedName("title")
    val spendingCategoryTitle: String,
    @SerializedName("color")
    val spendingCategoryColor: String
)
