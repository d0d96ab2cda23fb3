/*
 * Gson model of a list of linked cards plus an optional suspension reason. Both are nullable, so
 * an absent member leaves its field null, and equality and hashing cover both.
 */
package app.elsaro

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.wallet.model.loyalty.BlockReason
import ru.quasano.money.wallet.model.loyalty.BlockReasonTypeAdapter

class LinkedBankCardsSuccessResponse {
    @SerializedName("linkedBankCards")
    var linkedBankCards: List<LinkedBankCard>? = null
        private set
    /**
     * Decoded by BlockReasonTypeAdapter instead of Gson's default reflection. It is private with
     * no accessor, so it is reachable only through toString, equals and hashCode.
     */
    @JsonAdapter(BlockReasonTypeAdapter::class)
    @SerializedName("suspendReason")
    private var suspendReason: BlockReason? = null

    override fun toString(): String {
        return "LinkedBankCardsSuccessResponse(linkedBankCards=$linkedBankCards, suspendReason=$suspendReason)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkedBankCardsSuccessResponse) return false

        if (linkedBankCards != other.linkedBankCards) return false
        if (suspendReason != other.suspendReason) return false

        return true
    }

    override fun hashCode(): Int {
        var result = linkedBankCards?.hashCode() ?: 0
        result = 31 * result + (suspendReason?.hashCode() ?: 0)
        return result
    }
}
