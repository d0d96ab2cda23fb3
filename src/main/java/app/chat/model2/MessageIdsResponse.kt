/*
 * Gson model of the UPDATE_STATUSES event reply, whose "data" object holds message ids as strings;
 * both fields are private and declare no accessors.
 */
package app.chat.model2

import app.chatthreads.event.ChatEvent
import app.chatthreads.event.EventResult
import ru.quasano.money.chatthreads.model.event.Action
import com.google.gson.annotations.SerializedName

class MessageIdsResponse protected constructor() : ChatEvent(Action.UPDATE_STATUSES, null) {

    @SerializedName("data")
    private var data: MessageIdsData? = null

    class MessageIdsData : EventResult() {

        @SerializedName("messageIds")
        private var messageIds: List<String>? = null
    }
}
