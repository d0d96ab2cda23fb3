/*
 * Holds one optional text parsed from the "message" key. Equality compares that text, and a null
 * message hashes to 0 and prints as "null".
 */
package cards.model

import com.google.gson.annotations.SerializedName

class CloseCard(
    @SerializedName("message") val message: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CloseCard) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return message?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "CloseCard(message=$message)"
    }
}
