package app.calmevik

import com.google.gson.annotations.SerializedName

/**
 * Spending categories known to the analysis, as the categories request returns them.
 */
data class CategoriesResponse(
    @SerializedName("categories")
    val categories: List<SpendingCategory>
)
