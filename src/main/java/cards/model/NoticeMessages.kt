/*
 * Wraps an optional close-card notice read from JSON; equality, hash and text form depend only on
 * closeCard, and a null closeCard hashes to 0.
 */
package cards.model

import com.google.gson.annotations.SerializedName

class NoticeMessages(
    @SerializedName("closeCard")
    val closeCard: CloseCard?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoticeMessages) return false

        if (closeCard != other.closeCard) return false

        return true
    }

    override fun hashCode(): Int {
        return closeCard?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "NoticeMessages(closeCard=$closeCard)"
    }
}
