/*
 * Groups a card design code with its front and logo images, all non-null and set once at
 * construction from the shown JSON keys. Equality and hashing cover all three fields and rely on
 * Image's own equals and hashCode, so two designs match only if their images compare equal.
 */
package cards.model

import com.google.gson.annotations.SerializedName
import ru.quasano.money.cards.api.model.Image

class Design(
        @SerializedName("designCode") val designCode: String,
        @SerializedName("frontImage") val frontImage: Image,
        @SerializedName("logoImage") val logoImage: Image
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Design) return false

        if (designCode != other.designCode) return false
        if (frontImage != other.frontImage) return false
        if (logoImage != other.logoImage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = designCode.hashCode()
        result = 31 * result + frontImage.hashCode()
        result = 31 * result + logoImage.hashCode()
        return result
    }

    override fun toString(): String {
        return "Design(designCode=$designCode, frontImage=$frontImage, logoImage=$logoImage)"
    }
}
