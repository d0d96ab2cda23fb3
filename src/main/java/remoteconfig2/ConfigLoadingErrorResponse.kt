/*
 * The error variant of the config loading response, with Gson filling an "error" field. Equality,
 * hashing and text form depend only on that one field.
 */
package remoteconfig2

import com.google.gson.annotations.SerializedName
import ru.quasano.money.remoteconfig.model.RemoteConfigErrorEntity

class ConfigLoadingErrorResponse protected constructor() : ConfigLoadingResponse() {
    @SerializedName("error")
    private var error: RemoteConfigErrorEntity? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigLoadingErrorResponse) return false

        // The nullable comparison treats two null errors as equal.
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        // A null error hashes as 0, as equals accepts two null errors.
        return error?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ConfigLoadingErrorResponse(error=$error)"
    }
}
