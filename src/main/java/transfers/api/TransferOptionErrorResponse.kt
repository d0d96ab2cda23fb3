/*
 * Carries an Error as a subtype of TransferOptionsResponse, read from the error key. Equality,
 * hash and text are taken from that field alone.
 */
package transfers.api

import com.google.gson.annotations.SerializedName
import ru.quasano.money.transfers.api.model.Error

class TransferOptionErrorResponse(
    @SerializedName("error")
    val error: Error
) : TransferOptionsResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransferOptionErrorResponse) return false
        val that: TransferOptionErrorResponse = other
        if (this.error != that.error) return false
        return true
    }

    override fun hashCode(): Int {
        var hash = 0
        // The result equals error.hashCode(), since 0 * 31 adds nothing.
        hash = hash * 31 + error.hashCode()
        return hash
    }

    override fun toString(): String = "TransferOptionErrorResponse(error=$error)"
}
