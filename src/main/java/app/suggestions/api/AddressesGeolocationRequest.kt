package app.suggestions.api

import api.result.ModelGroup
import com.google.gson.annotations.SerializedName

/**
 * Запрос адресов рядом с точкой [lat], [lon]; [radius] in metres, null leaves it to the server.
 */
@ModelGroup("suggestions/v1/addresses-by-geolocation")
data class AddressesGeolocationRequest(
    @field:SerializedName("lat")
    val lat: Double,
    @field:SerializedName("lon")
    val lon: Double,
    @field:SerializedName("radius")
    val radius: Int? = null
)
