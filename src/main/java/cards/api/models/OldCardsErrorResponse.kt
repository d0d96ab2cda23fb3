/*
 * Holds a status and an error text parsed by Gson. Equality and hashing use both, and absent keys
 * stay null.
 */
package cards.api.models

import com.google.gson.annotations.SerializedName

import ru.quasano.money.cards.api.old.model.OldCardsErrorStatus

/**
 * класс для сериализации и обработки ошибочных статусов ответа сервера
 */
class OldCardsErrorResponse {

    @SerializedName("status")
    var status: OldCardsErrorStatus? = null

    @SerializedName("error")
    var error: String? = null

    override fun equals(other: Any?): Boolean { // ktlint-disable
        if (this === other)
            return true
        if (other !is OldCardsErrorResponse)
            return false

        if (status != other.status)
            return false
        if (error != other.error)
            return false

        return true
    }

    /**
     * Same 31-multiplier scheme as the other card models: the status hash, then 31 times it plus
     * the error hash, with nulls as 0.
     */
    override fun hashCode(): Int {
        var result = status?.hashCode() ?: 0
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OldCardsErrorResponse(status=$status, error=$error)"
    }
}
