/*
 * Gson model of the server's answer to a card activation info request: four awaiting flags,
 * identifiers, texts, a sum, a status and an error. Keys missing from the JSON keep the defaults
 * set here, false for the flags and null for the rest. Equality, hashing and toString cover all
 * ten fields, so two responses match only when every field does.
 */
package cards.api.models

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

import ru.quasano.money.cards.api.old.model.ActivateCardInfoStatus

class ActivateCardInfoResponse {
    @SerializedName("awaitingActivation")
    var awaitingActivation: Boolean = false

    @SerializedName("awaitingArrowPass")
    var awaitingArrowPass: Boolean = false

    @SerializedName("awaitingSetPin")
    var awaitingSetPin: Boolean = false

    @SerializedName("awaitingSetSecretWord")
    var awaitingSetSecretWord: Boolean = false

    @SerializedName("id")
    var id: String? = null

    @SerializedName("successPageUrl")
    var successPageUrl: String? = null

    @SerializedName("successPageText")
    var successPageText: String? = null

    /**
     * Compared with BigDecimal.equals, which also checks scale, so sums of 1.0 and 1.00 make two
     * responses unequal.
     */
    @SerializedName("activationContractSum")
    var activationContractSum: BigDecimal? = null

    @SerializedName("status")
    var status: ActivateCardInfoStatus? = null

    @SerializedName("error")
    var error: String? = null

    override fun equals(other: Any?): Boolean { // ktlint-disable
        if (this === other)
            return true
        if (other !is ActivateCardInfoResponse)
            return false

        if (awaitingActivation != other.awaitingActivation)
            return false
        if (awaitingArrowPass != other.awaitingArrowPass)
            return false
        if (awaitingSetPin != other.awaitingSetPin)
            return false
        if (awaitingSetSecretWord != other.awaitingSetSecretWord)
            return false
        if (id != other.id)
            return false
        if (successPageUrl != other.successPageUrl)
            return false
        if (successPageText != other.successPageText)
            return false
        if (activationContractSum != other.activationContractSum)
            return false
        if (status != other.status)
            return false
        if (error != other.error)
            return false

        return true
    }

    /**
     * Folds the fields in declaration order as result = 31 * result + part, with 1 or 0 for flags
     * and 0 for nulls. With only awaitingSetSecretWord true, the result is 1 after that flag and
     * 31^6 = 887503681 after the six null fields.
     */
    override fun hashCode(): Int { // ktlint-disable
        var result = if (awaitingActivation) 1 else 0
        result = 31 * result + if (awaitingArrowPass) 1 else 0
        result = 31 * result + if (awaitingSetPin) 1 else 0
        result = 31 * result + if (awaitingSetSecretWord) 1 else 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (successPageUrl?.hashCode() ?: 0)
        result = 31 * result + (successPageText?.hashCode() ?: 0)
        result = 31 * result + (activationContractSum?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field by name, including successPageUrl and error.
     */
    override fun toString(): String {
        return "ActivateCardInfoResponse(awaitingActivation=$awaitingActivation, awaitingArrowPass=$awaitingArrowPass, awaitingSetPin=$awaitingSetPin, awaitingSetSecretWord=$awaitingSetSecretWord, id=$id, successPageUrl=$successPageUrl, successPageText=$successPageText, activationContractSum=$activationContractSum, status=$status, error=$error)"
    }
}
