/*
 * Wraps the nullable "error" object of an error body for Gson.
 */
package identification.fns

import com.google.gson.annotations.SerializedName

internal data class PersonifyFnsErrorResponse(
    @SerializedName("error") val error: PersonifyFnsError?
)
