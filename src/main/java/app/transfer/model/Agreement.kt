/*
 * Gson-mapped pair of a bank id and an agreement state, with hand-written value equality: two
 * Agreements are equal when both fields match. hashCode is 31 times the bankId hash plus the state
 * hash, so equal objects always hash alike.
 */
package app.transfer.model

import com.google.gson.annotations.SerializedName
import ru.quasano.money.transfers.api.model.AgreementStateType

class Agreement(
    @SerializedName("bankId") val bankId: String,
    @SerializedName("state") val state: ru.quasano.money.transfers.api.model.AgreementStateType
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Agreement) return false

        if (bankId != other.bankId) return false
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bankId.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "Agreement(bankId=$bankId, state=$state)"
    }

}
