/*
 * Gson-filled response for an issuance request that is waiting on a questionnaire with payment. It
 * exposes id and url for reading, while status stays private but still counts in equality.
 */
package cards.issuance.model

import com.google.gson.annotations.SerializedName
import ru.quasano.money.cards.api.issuance.method.IssuanceRequestStatus

/**
 * All three fields are lateinit and set by deserialization. If the JSON lacked id, status or url,
 * then equals, hashCode and toString throw UninitializedPropertyAccessException.
 */
internal class IssuanceRequestPendingQuestionnaireWithPaymentResponse protected constructor() : IssuanceRequestResult() {

    @SerializedName("id")
    lateinit var id: String
        private set

    @SerializedName("status")
    private lateinit var status: IssuanceRequestStatus

    @SerializedName("url")
    lateinit var url: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is IssuanceRequestPendingQuestionnaireWithPaymentResponse) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (status != other.status) {
            return false
        }
        if (url != other.url) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String = "IssuanceRequestPendingQuestionnaireWithPaymentResponse(" +
        "id=$id, status=$status, url=$url)"
}
