/*
 * Wraps an optional error object read from the "error" JSON key.
 */
package esia

import com.google.gson.annotations.SerializedName

data class PersonifyEsiaErrorResponse(
    @SerializedName("error") var error: PersonifyEsiaError? = null
)
