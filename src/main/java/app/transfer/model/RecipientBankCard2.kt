/*
 * Bank-card recipient that Gson maps from type, cardNumber and an optional cardProvider. It has
 * value equality over all three fields, so two recipients with the same card and provider compare
 * equal.
 */
package app.transfer.model

import com.google.gson.annotations.SerializedName
import ru.quasano.money.transfers.api.model.RecipientType

class RecipientBankCard(
    @SerializedName("type") override val type: RecipientType,
    @SerializedName("cardNumber") val cardNumber: String,
    @SerializedName("cardProvider") val cardProvider: String?
) : Recipient() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecipientBankCard) return false

        if (type != other.type) return false
        if (cardNumber != other.cardNumber) return false
        if (cardProvider != other.cardProvider) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + cardNumber.hashCode()
        // A null cardProvider adds 0. This matches equals, where two null providers are equal, so
        // type T with card "a" and no provider hashes to 31*hash(T) + 97, all times 31.
        result = 31 * result + (cardProvider?.hashCode() ?: 0)
        return result
    }

    /**
     * The printed label is RecipientBankCard.
     */
    override fun toString(): String {
        // Prints cardNumber in full, together with type and provider, with a null provider shown
        // as null.
        val type = type
        val cardNumber = cardNumber
        val cardProvider = cardProvider
        return "RecipientBankCard(type=$type, cardNumber=$cardNumber, cardProvider=$cardProvider)"
    }

}
