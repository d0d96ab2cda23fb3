/*
 * Wraps a nullable state type parsed from the "type" key. Two states are equal when their types
 * match, including when both are null, and a null type hashes to 0.
 */
package cards.model

import com.google.gson.annotations.SerializedName
import ru.quasano.money.cards.api.model.CardsStateType

class CardState(
    @SerializedName("type") val type: CardsStateType?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CardState) return false

        return type == other.type
    }

    override fun hashCode(): Int {
        return type?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "CardState(type=$type)"
    }
}
