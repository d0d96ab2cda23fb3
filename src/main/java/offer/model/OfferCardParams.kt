/*
 * Holds an offer card's id and code type. It compares by value, so two instances with the same id
 * and codeType are equal and hash alike.
 */
package offer.model

import ru.quasano.money.shopping.webview.domain.OfferCardCodeType

class OfferCardParams(
    val id: String,
    val codeType: OfferCardCodeType
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferCardParams) return false

        if (id != other.id) return false
        if (codeType != other.codeType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Multiplying by 31 before adding codeType means that swapping the two field hashes
        // usually gives a different result.
        result = 31 * result + codeType.hashCode()
        return result
    }

    override fun toString(): String {
        return "OfferCardParams(id=$id, codeType=$codeType)"
    }
}
