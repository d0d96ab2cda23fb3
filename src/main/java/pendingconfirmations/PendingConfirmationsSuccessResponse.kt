/*
 * Success variant holding the decoded "items" list of pending confirmations. Gson creates it
 * through the protected constructor and fills the list, which callers can read but not replace.
 */
package pendingconfirmations

import com.google.gson.annotations.SerializedName
import ru.quasano.money.wallet.model.pendingConfirmations.PendingConfirmation

class PendingConfirmationsSuccessResponse protected constructor(): PendingConfirmationsResponse() {

    @SerializedName("items")
    var pendingConfirmations: List<PendingConfirmation>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PendingConfirmationsSuccessResponse) return false


        if (pendingConfirmations != other.pendingConfirmations) return false

        return true
    }

    /**
     * A missing list hashes to 0, which matches equals treating two null lists as equal.
     */
    override fun hashCode(): Int {
        return pendingConfirmations?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PendingConfirmationsSuccessResponse(pendingConfirmations=$pendingConfirmations)"
    }


}
