/*
 * Holds two URL strings read from the "authorizationUrl" and "redirectUrl" keys.
 */
package esia

import com.google.gson.annotations.SerializedName

data class PersonifyEsiaGetAuthorizationUrlResponse(
    @SerializedName("authorizationUrl") var authorizationUrl: String,
    @SerializedName("redirectUrl") var redirectUrl: String
)
