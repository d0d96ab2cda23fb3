/*
 * Holds a status string and a result of type T, parsed by Gson; result may be null.
 */
package offers2

import com.google.gson.annotations.SerializedName

data class OfferApiResponse<T>(
    @SerializedName("status") val status: String,
    @SerializedName("result") val result: T?
)
