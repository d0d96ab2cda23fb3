package app.chat.model2

import app.chatthreads.event.ChatEvent
import app.chatthreads.event.EventResult
import g3.c_2

/**
 * Parsed list of message ids; null when the field is absent.
 */
class MessageIdsResponse protected constructor() : ChatEvent(null, null) {

    @c_2("data")
    private var data: MessageIdsData? = null

    class MessageIdsData : EventResult() {

        @c_2("messageIds")
        private var messageIds: List<String>? = null
    }
}
