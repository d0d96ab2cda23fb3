/*
 * Successful history response carrying the received messages and an optional operator, with value
 * equality over both fields.
 */
package chatthreads

import app.chat.model.HistoryMessage
import app.chat.model.Operator
import com.google.gson.annotations.SerializedName

class SuccessHistoryMessagesResponse(
    @SerializedName("messages")
    val messages: List<HistoryMessage>,
    @SerializedName("operator")
    val operator: Operator?
) : HistoryMessagesResponse(){



    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessHistoryMessagesResponse) return false

        if (messages != other.messages) return false
        if (operator != other.operator) return false

        return true
    }

    /**
     * Hash is 31 × the messages hash plus the operator hash. A null operator counts as 0, so two
     * responses with equal messages and no operator hash alike, which agrees with equals.
     */
    override fun hashCode(): Int {
        var result = messages.hashCode()
        result = 31 * result + (operator?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SuccessHistoryMessagesResponse(messages=$messages, operator=$operator)"
    }


}
