/*
 * Holds the error info read from the "error" JSON field when the main menu buttons update fails;
 * equality, hash and text form all rest on that one field.
 */
package settings

import error.ErrorInfo
import com.google.gson.annotations.SerializedName

/**
 * Error branch of the main menu buttons update; built only through deserialization.
 */
class PostMainMenuButtonsErrorResponse protected constructor(
    @SerializedName(value = "error")
    private val error: ErrorInfo
) : PostMobileApplicationMainMenuButtonsResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostMainMenuButtonsErrorResponse) return false

        // Delegates to ErrorInfo's own equals, so two responses are equal exactly as far as that
        // type says their errors are.
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "PostMainMenuButtonsErrorResponse(" +
                "error=$error)"
    }
}
