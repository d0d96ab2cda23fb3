/*
 * Error branch of the sealed settings-fetch result. Gson fills the single error field from the
 * "error" JSON key.
 */
package settings

import error.ErrorInfo
import com.google.gson.annotations.SerializedName

class GetMobileApplicationSettingsErrorResponse protected constructor(
    @SerializedName(value = "error")
    private val error: ErrorInfo
) : GetMobileApplicationSettingsResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetMobileApplicationSettingsErrorResponse) return false

        // Equality, hash and toString all depend on error alone.
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "GetMobileApplicationSettingsErrorResponse(" +
                "error=$error)"
    }
}
