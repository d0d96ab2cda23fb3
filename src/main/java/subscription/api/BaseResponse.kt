/*
 * Gson base for API replies; only status can be read from outside.
 */
package subscription.api

import com.google.gson.annotations.SerializedName

abstract class BaseResponse {
    @SerializedName("status")
    val status: String? = null
    @SerializedName("error")
    private val error: String? = null
}
