/*
 * Implements ChatMessage as a data class whose interface properties read private constructor
 * fields; only state and attachment can change after construction.
 */
package app.chatthreads

import app.chat.model.generateCorrelationId
import org.threeten.bp.OffsetDateTime
import ru.quasano.money.chatthreads.db.entity.AttachmentState
import ru.quasano.money.chatthreads.model.Attachment
import ru.quasano.money.chatthreads.model.ChatMessage
import ru.quasano.money.chatthreads.model.Consultant
import ru.quasano.money.chatthreads.model.QuickReplies

data class ThreadsChatMessage(
    override val id: String?,
    private val correlationId: String = generateCorrelationId(),
    override val text: String,
    override var attachment: Attachment? = null,
    private val localImagePath: String? = null,
    private val timestamp: OffsetDateTime? = null,
    private val sender: Consultant? = null,
    override val quickReplies: QuickReplies = QuickReplies(emptyList()),
    private var messageState: ChatMessage.State = ChatMessage.State.SUCCESS,
    override val attachmentState: AttachmentState = AttachmentState.UNKNOWN
) : ChatMessage {

    /**
     * localId is the correlation id, generated by default at construction unless one is passed in.
     */
    override val localId: String get() = correlationId

    override val createdAt: OffsetDateTime? get() = timestamp

    override val consultant: Consultant? get() = sender

    /**
     * Because messageState is a constructor property, changing state also changes equals, hashCode
     * and what copy() carries over.
     */
    override var state: ChatMessage.State
        get() = messageState
        set(value) {
            messageState = value
        }

    /**
     * senderId comes from the attachment's result, so it is null whenever there is no attachment.
     */
    override val senderId: String? get() = attachment?.result
}
