/*
 * Gson-mapped confirmation type and return URL, both private. It has value equality over the two
 * fields and a toString that prints them.
 */
package app.transfer.model

import com.google.gson.annotations.SerializedName
import ru.quasano.money.transfers.api.model.ConfirmationType

class ConfirmationAttrsRedirect(
    @SerializedName("type") private val type: ru.quasano.money.transfers.api.model.ConfirmationType?,
    @SerializedName("returnUrl") private val returnUrl: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmationAttrsRedirect) return false

        if (type != other.type) return false
        if (returnUrl != other.returnUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // A null type contributes 0, so a null type with returnUrl "a" hashes to 31*0 + 97 = 97.
        // This agrees with equals, which treats two null types as equal.
        var result = type?.hashCode() ?: 0
        result = 31 * result + returnUrl.hashCode()
        return result
    }

    override fun toString(): String {
        val type = type
        val returnUrl = returnUrl
        return "ConfirmationAttrsRedirect(type=$type, returnUrl=$returnUrl)"
    }
}
