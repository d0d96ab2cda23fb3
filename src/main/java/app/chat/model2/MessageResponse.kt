/*
 * Gson model of the SEND_MESSAGE event reply, whose "data" object carries the message id and its
 * send time. Callers can read data and sentAt, but their setters are private, so Gson fills them.
 */
package app.chat.model2

import app.chatthreads.event.ChatEvent
import app.chatthreads.event.EventResult
import ru.quasano.money.chatthreads.model.event.Action
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime
import ru.quasano.money.chatthreads.jsonadapter.ChatOffsetDateTimeAdapter

class MessageResponse protected constructor() : ChatEvent(Action.SEND_MESSAGE, null) {

    @SerializedName("data")
    var data: MessageResponseData? = null
        private set

    class MessageResponseData : EventResult() {
        @SerializedName("messageId")
        private var messageId: String? = null
        /**
         * sentAt is parsed by ChatOffsetDateTimeAdapter rather than by Gson's default handling.
         */
        @JsonAdapter(ChatOffsetDateTimeAdapter::class)
        @SerializedName("sentAt")
        var sentAt: OffsetDateTime? = null
            private set
    }
}
