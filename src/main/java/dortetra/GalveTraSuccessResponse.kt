/*
 * Successful bonus-history page holding a next-page cursor and its transactions, read from the
 * fields after and items.
 */
package dortetra

import galvetra.BonusTransaction
import com.google.gson.annotations.SerializedName

class GalveTraSuccessResponse protected constructor() : GalveTraResponse() {

    @SerializedName("after")
    val nextId: String? = null

    /**
     * Stays unset until deserialization fills it, so getTransactions, equals and hashCode throw if
     * items was never assigned.
     */
    @SerializedName("items")
    private lateinit var transactions: List<BonusTransaction>

    fun getTransactions(): List<BonusTransaction> {
        return transactions
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GalveTraSuccessResponse) return false

        if (nextId != other.nextId) return false
        return transactions == other.transactions
    }

    /**
     * Combines both fields; a null cursor hashes as 0.
     */
    override fun hashCode(): Int {
        var result = nextId?.hashCode() ?: 0
        result = 31 * result + transactions.hashCode()
        return result
    }

    override fun toString(): String {
        return "GalveTraSuccessResponse(nextId=$nextId, transactions=$transactions)"
    }
}
