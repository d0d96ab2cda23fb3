package app.chat.model

import app.chatthreads.event.ChatEvent
import chat.content.Content
import com.google.gson.annotations.SerializedName
import ru.quasano.money.chatthreads.model.event.Action

/**
 * Sends a client content to the chat server over the socket; [requestId] is the correlation id
 * the server's MessageResponse answers with.
 */
class ChatSendRequest(
    requestId: String,
    @SerializedName("data")
    val content: SendContentRequest
) : ChatEvent(Action.SEND_MESSAGE, requestId) {

    /**
     * The content goes to the thread of [deviceAddress]; with [strictThreadIdMatch] off the server
     * does not require the thread id inside the content to match the current thread.
     */
    class SendContentRequest(
        @SerializedName("deviceAddress")
        val deviceAddress: String,
        @SerializedName("content")
        val clientContent: Content,
        @SerializedName("strictThreadIdMatch")
        val strictThreadIdMatch: Boolean
    )
}
