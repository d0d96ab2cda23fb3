/*
 * Error branch of the selected-theme update. Gson fills the single error field from the "error"
 * JSON key.
 */
package settings

import error.ErrorInfo
import com.google.gson.annotations.SerializedName

class PostMobileApplicationSelectedThemeErrorResponse protected constructor(
    @SerializedName(value = "error")
    private val error: ErrorInfo
) : PostMobileApplicationSelectedThemeResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostMobileApplicationSelectedThemeErrorResponse) return false

        // Equality, hash and toString depend on error alone.
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "PostMobileApplicationSelectedThemeErrorResponse(" +
                "error=$error)"
    }
}
