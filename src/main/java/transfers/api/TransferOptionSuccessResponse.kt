/*
 * Holds a TransferOptionsResponse result: a required list of TransferOption items plus optional
 * recipient info, referenced transfer info and sum hints. Gson reads all of them from matching
 * keys. equals and hashCode treat the lists element by element, in order.
 */
package transfers.api

import app.transfer.model.ReferencedTransferInfo
import app.transfer.model.SumHint
import com.google.gson.annotations.SerializedName
import ru.quasano.money.transfers.api.model.RecipientInfo
import ru.quasano.money.transfers.api.model.TransferOption

class TransferOptionSuccessResponse(
    @SerializedName("items")
    val items: List<TransferOption>,
    @SerializedName("recipientInfo")
    val recipientInfo: RecipientInfo?,
    @SerializedName("referencedTransferInfo")
    val referencedTransferInfo: ReferencedTransferInfo?,
    @SerializedName("sumHints")
    val sumHints: List<SumHint>?
) : TransferOptionsResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransferOptionSuccessResponse) return false
        val that: TransferOptionSuccessResponse = other
        // An empty items list equals any other empty list, whatever List implementation each side
        // uses.
        if (this.items != that.items) return false
        if (this.recipientInfo != that.recipientInfo) return false
        if (this.referencedTransferInfo != that.referencedTransferInfo) return false
        if (this.sumHints != that.sumHints) return false
        return true
    }

    override fun hashCode(): Int {
        var hash = 0
        // Worked case: with empty items and every optional field null, the hash goes 1, then 31,
        // 961 and 29791, since an empty list hashes to 1.
        hash = hash * 31 + items.hashCode()
        hash = hash * 31 + (recipientInfo?.hashCode() ?: 0)
        hash = hash * 31 + (referencedTransferInfo?.hashCode() ?: 0)
        hash = hash * 31 + (sumHints?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String = "TransferOptionSuccessResponse(items=$items, recipientInfo=$recipientInfo, referencedTransferInfo=$referencedTransferInfo, sumHints=$sumHints)"
}
