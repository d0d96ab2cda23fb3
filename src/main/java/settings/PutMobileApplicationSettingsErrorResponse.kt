/*
 * Error branch of the settings update result. Gson fills the single error field from the "error"
 * JSON key.
 */
package settings

import error.ErrorInfo
import com.google.gson.annotations.SerializedName

class PutMobileApplicationSettingsErrorResponse protected constructor(
    @SerializedName(value = "error")
    private val error: ErrorInfo
) : PutMobileApplicationSettingsResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PutMobileApplicationSettingsErrorResponse) return false

        // Equality, hash and toString rest on error alone.
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "PutMobileApplicationSettingsErrorResponse(" +
                "error=$error)"
    }
}
