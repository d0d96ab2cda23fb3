package app.chat.model2

import app.chatthreads.event.ChatEvent
import app.chatthreads.event.EventResult
import g3.b_2
import g3.c_2
import org.threeten.bp.OffsetDateTime
import ru.quasano.money.chatthreads.jsonadapter.ChatOffsetDateTimeAdapter

/**
 * sentAt needs its custom adapter because the date format is specific to chat events.
 */
class MessageResponse protected constructor() : ChatEvent(null, null) {

    @c_2("data")
    var data: MessageResponseData? = null
        private set

    class MessageResponseData : EventResult() {
        @c_2("messageId")
        private var messageId: String? = null
        /**
         * Without this adapter sentAt would not parse into OffsetDateTime.
         */
        @b_2(ChatOffsetDateTimeAdapter::class)
        @c_2("sentAt")
        var sentAt: OffsetDateTime? = null
            private set
    }
}
