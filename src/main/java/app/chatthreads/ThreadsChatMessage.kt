package app.chatthreads

import chat.generateCorrelationId
import org.threeten.bp.OffsetDateTime
import ru.quasano.money.chatthreads.db.entity.AttachmentState
import ru.quasano.money.chatthreads.model.Attachment
import ru.quasano.money.chatthreads.model.ChatMessage
import ru.quasano.money.chatthreads.model.Consultant
import ru.quasano.money.chatthreads.model.QuickReplies

/**
 * A chat message whose id is null until one is assigned, with a generated correlation id by
 * default.
 */
data class ThreadsChatMessage(
    val id: String?,
    override val correlationId: String = generateCorrelationId(),
    override val text: String,
    override var attachment: Attachment? = null,
    override val localImagePath: String? = null,
    override val timestamp: OffsetDateTime? = null,
    override val sender: Consultant? = null,
    override val quickReplies: QuickReplies = QuickReplies(emptyList()),
    override var messageState: ChatMessage.State = ChatMessage.State.SUCCESS,
    override val attachmentState: AttachmentState = AttachmentState.UNKNOWN
) : ChatMessage {

    /**
     * The sender id comes from the attachment's result, so a message without an attachment always
     * returns null.
     */
    override fun getSenderId(): String? = attachment?.result
}
