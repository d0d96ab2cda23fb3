/*
 * Gson payload carrying one URL under the "redirectedUrl" key.
 */
package esia

import com.google.gson.annotations.SerializedName

data class PersonifyEsiaGetPersonalDataRequest(
    @SerializedName("redirectedUrl") val redirectedUrl: String
)
