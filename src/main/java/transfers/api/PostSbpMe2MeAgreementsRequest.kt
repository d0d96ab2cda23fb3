/*
 * Gson writes a bankId and an AgreementStateType from this object under the keys bankId and state.
 * Both fields are private, so outside code can only build, compare and print the request.
 */
package transfers.api

import api.result.ModelGroup
import com.google.gson.annotations.SerializedName
import ru.quasano.money.transfers.api.model.AgreementStateType

@ModelGroup("api/transfers/v1/sbp/me2me/agreements")
class PostSbpMe2MeAgreementsRequest(
    @SerializedName("bankId")
    private val bankId: String,
    @SerializedName("state")
    private val state: AgreementStateType
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostSbpMe2MeAgreementsRequest) return false
        val that: PostSbpMe2MeAgreementsRequest = other
        if (this.bankId != that.bankId) return false
        if (this.state != that.state) return false
        return true
    }

    override fun hashCode(): Int {
        var hash = 0
        // Example: if bankId hashes to 2 and state to 5, the result is 2 * 31 + 5 = 67.
        hash = hash * 31 + bankId.hashCode()
        hash = hash * 31 + state.hashCode()
        return hash
    }

    override fun toString(): String = "PostSbpMe2MeAgreementsRequest(bankId=$bankId, state=$state)"
}
