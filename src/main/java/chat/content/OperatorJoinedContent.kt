package chat.content

import app.chat.model.Operator
import com.google.gson.annotations.SerializedName
import ru.quasano.money.chatthreads.model.content.ContentType

/**
 * Tells that an operator joined the chat; carries that operator.
 */
internal class OperatorJoinedContent : Content(ContentType.OPERATOR_JOINED), OperatorContent {
    @SerializedName("operator")
    override lateinit var operator: Operator
        private set
}
