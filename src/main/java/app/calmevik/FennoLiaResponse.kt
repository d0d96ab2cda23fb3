package app.calmevik

import com.google.gson.annotations.SerializedName

/**
 * Spending reports of the periods asked for, one item a period.
 */
data class FennoLiaResponse(
    @SerializedName("items")
    val items: List<ReportSeries>
)
