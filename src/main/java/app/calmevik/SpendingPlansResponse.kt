package app.calmevik

import com.google.gson.annotations.SerializedName

/**
 * Spending plans of the periods asked for, one item a period.
 */
data class SpendingPlansResponse(
    @SerializedName("items")
    val items: List<PlansItem>
)
