/*
 * Gson model of the server's answer to setting a card vacation, with a status and a typed error.
 * It echoes the vacation id, period, country, card reference and account. The two dates go through
 * LocalDateTimeTypeAdapter rather than Gson's default handling, and every field stays null when
 * its key is missing. Equality, hashing and toString cover all eight fields.
 */
package cards.api.models

import org.threeten.bp.LocalDateTime

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import ru.quasano.money.cards.api.deserializer.LocalDateTimeTypeAdapter
import ru.quasano.money.cards.api.old.model.SetCardVacationRequestError
import ru.quasano.money.cards.api.old.model.SetVacationStatus

class SetCardVacationResponse {
    @SerializedName("id")
    var id: String? = null

    /**
     * Read through LocalDateTimeTypeAdapter into a threeten LocalDateTime. The same adapter is set
     * on to, so both ends of the period parse alike.
     */
    @JsonAdapter(value = LocalDateTimeTypeAdapter::class)
    @SerializedName("from")
    var from: LocalDateTime? = null

    @JsonAdapter(value = LocalDateTimeTypeAdapter::class)
    @SerializedName("to")
    var to: LocalDateTime? = null

    @SerializedName("countryCode")
    var countryCode: String? = null

    @SerializedName("externalReference")
    var externalReference: String? = null

    @SerializedName("payCashAccount")
    var payCashAccount: String? = null

    @SerializedName("status")
    var status: SetVacationStatus? = null

    /**
     * Unlike the other card responses, the error here is a SetCardVacationRequestError object, not
     * a string.
     */
    @SerializedName("error")
    var error: SetCardVacationRequestError? = null

    override fun equals(other: Any?): Boolean { // ktlint-disable
        if (this === other)
            return true
        if (other !is SetCardVacationResponse)
            return false

        if (id != other.id)
            return false
        if (from != other.from)
            return false
        if (to != other.to)
            return false
        if (countryCode != other.countryCode)
            return false
        if (externalReference != other.externalReference)
            return false
        if (payCashAccount != other.payCashAccount)
            return false
        if (status != other.status)
            return false
        return if (error != other.error) false else true
    }

    /**
     * Each step is 31 * result plus the field hash, with nulls as 0. A response with only id set
     * hashes to id.hashCode() * 31^7 in wrapping Int arithmetic.
     */
    override fun hashCode(): Int { // ktlint-disable
        var result = id?.hashCode() ?: 0
        result = 31 * result + (from?.hashCode() ?: 0)
        result = 31 * result + (to?.hashCode() ?: 0)
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        result = 31 * result + (externalReference?.hashCode() ?: 0)
        result = 31 * result + (payCashAccount?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SetCardVacationResponse(id=$id, from=$from, to=$to, countryCode=$countryCode, externalReference=$externalReference, payCashAccount=$payCashAccount, status=$status, error=$error)"
    }
}
