package cards.api.models

import com.google.gson.annotations.SerializedName

/**
 * Gson model of the answer to posting a new pin code; status stays null when it is absent from the JSON.
 */
class SetPinResponse {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("error")
    var error: String? = null

    /**
     * The pin is set only when the status is "success".
     */
    val isSuccess: Boolean
        get() = status == "success"

    override fun toString(): String {
        return "SetPinResponse(status=$status, error=$error)"
    }
}
