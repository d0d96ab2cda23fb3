/*
 * View action that builds a threads message from the stored id, content text, attachment and time,
 * then passes it to onMessageSelected.
 */
package ru.quasano.money.chatthreads.service

import chat.content.MessageContent
import app.chatthreads.ThreadsChatMessage
import app.chat3.ChatView
import org.threeten.bp.OffsetDateTime
import ru.quasano.money.chatthreads.model.Attachment

internal class ShowOutcomingMessage(
    private val messageId: String,
    private val content: MessageContent,
    private val attachment: Attachment,
    private val time: OffsetDateTime
) : (ChatView) -> Unit {

    override fun invoke(view: ChatView) {
        // The message id fills correlationId, while id and localImagePath stay null, so only the
        // text is taken from the content.
        view.onMessageSelected(
            ThreadsChatMessage(
                id = null,
                correlationId = messageId,
                text = content.text,
                attachment = attachment,
                localImagePath = null,
                timestamp = time
            )
        )
    }
}
