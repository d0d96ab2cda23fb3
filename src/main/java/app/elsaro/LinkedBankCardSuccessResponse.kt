/*
 * Success branch of LinkedBankCardResponse, holding one LinkedBankCard. The constructor is
 * protected and the setter private, so the card is set by Gson reflection.
 */
package app.elsaro

import com.google.gson.annotations.SerializedName

class LinkedBankCardSuccessResponse protected constructor() : LinkedBankCardResponse() {
    @SerializedName("linkedBankCard")
    lateinit var linkedBankCard: LinkedBankCard
        private set

    override fun toString(): String {
        return "LinkedBankCardSuccessResponse(linkedBankCard=$linkedBankCard)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkedBankCardSuccessResponse) return false

        if (linkedBankCard != other.linkedBankCard) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is the card's own, matching equals, which compares only that card.
        return linkedBankCard.hashCode()
    }
}
