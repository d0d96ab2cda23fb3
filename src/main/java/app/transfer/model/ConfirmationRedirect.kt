/*
 * Gson-mapped confirmation redirect made of an optional type, the URL to open and an integer
 * retryAfter, with value equality over all three fields.
 */
package app.transfer.model

import com.google.gson.annotations.SerializedName
import ru.quasano.money.transfers.api.model.ConfirmationType

class ConfirmationRedirect(
    @SerializedName("type")
    val type: ru.quasano.money.transfers.api.model.ConfirmationType?,
    @SerializedName("confirmationUrl")
    val confirmationUrl: String,
    @SerializedName("retryAfter")
    val retryAfter: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmationRedirect) return false

        if (type != other.type) return false
        if (confirmationUrl != other.confirmationUrl) return false
        if (retryAfter != other.retryAfter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + confirmationUrl.hashCode()
        // retryAfter is added as the raw Int. For a null type, confirmationUrl "a" and retryAfter
        // 5, the steps are 0, then 97, then 31*97 + 5 = 3012. Int overflow wraps silently.
        result = 31 * result + retryAfter
        return result
    }

    override fun toString(): String {
        val type = type
        val confirmationUrl = confirmationUrl
        val retryAfter = retryAfter
        return "ConfirmationRedirect(type=$type, confirmationUrl=$confirmationUrl, retryAfter=$retryAfter)"
    }
}
