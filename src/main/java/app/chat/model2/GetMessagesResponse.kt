package app.chat.model2

import app.chat.model.Message
import app.chatthreads.event.ChatEvent
import app.chatthreads.event.EventResult
import ru.quasano.money.chatthreads.model.event.Action
import com.google.gson.annotations.SerializedName

/**
 * Reply to getMessages: the messages the server holds for this device; null when the field is
 * absent.
 */
class GetMessagesResponse protected constructor() : ChatEvent(Action.GET_MESSAGES, null) {

    @SerializedName("data")
    var data: GetMessagesData? = null
        private set

    class GetMessagesData : EventResult() {

        @SerializedName("messages")
        var messages: List<Message>? = null
            private set
    }
}
