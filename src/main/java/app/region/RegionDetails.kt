package app.region

import com.google.gson.annotations.SerializedName

/**
 * Представляет данные о регионе
 */
data class RegionDetails(
    @SerializedName("country") val country: String?,
    @SerializedName("region") val region: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("settlement") val settlement: String?
)
