/*
 * Describes a chat message that can be built from its text alone. By default it gets a freshly
 * generated correlation id, the current time, DefaultConsultant.empty as its consultant and the
 * SUCCESS state. Unlike UserChatMessage, it is not Parcelable, and it keeps a separate
 * remoteImageId that backs senderId. Equality and hashing cover all ten constructor values.
 */
package ru.quasano.money.chatthreads.model

import app.chat.model.generateCorrelationId
import org.threeten.bp.OffsetDateTime
import ru.quasano.money.chatthreads.db.entity.AttachmentState

internal class WelcomeChatMessage(
    private val correlationId: String = generateCorrelationId(),
    override val text: String,
    override var attachment: Attachment? = null,
    private val localImagePath: String? = null,
    private val remoteImageId: String? = null,
    private val timestamp: OffsetDateTime = OffsetDateTime.now(),
    override val consultant: Consultant? = DefaultConsultant.empty,
    override val quickReplies: QuickReplies = QuickReplies(emptyList()),
    override var state: ChatMessage.State = ChatMessage.State.SUCCESS,
    override val attachmentState: AttachmentState = AttachmentState.UNKNOWN
) : ChatMessage {

    /**
     * id is taken from localImagePath and is null when none was given.
     */
    override val id: String? get() = localImagePath

    override val localId: String get() = correlationId

    /**
     * senderId is the remoteImageId value and does not depend on the attachment.
     */
    override val senderId: String? get() = remoteImageId

    override val createdAt: OffsetDateTime get() = timestamp

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WelcomeChatMessage) return false

        if (correlationId != other.correlationId) return false
        if (text != other.text) return false
        if (attachment != other.attachment) return false
        if (localImagePath != other.localImagePath) return false
        if (remoteImageId != other.remoteImageId) return false
        if (timestamp != other.timestamp) return false
        if (consultant != other.consultant) return false
        if (quickReplies != other.quickReplies) return false
        if (state != other.state) return false
        if (attachmentState != other.attachmentState) return false

        return true
    }

    /**
     * Fields are folded in the same order as equals compares them, with multiplier 31 and 0 for
     * nulls. Reassigning attachment or state changes the result.
     */
    override fun hashCode(): Int {
        var result = correlationId.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + (attachment?.hashCode() ?: 0)
        result = 31 * result + (localImagePath?.hashCode() ?: 0)
        result = 31 * result + (remoteImageId?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (consultant?.hashCode() ?: 0)
        result = 31 * result + quickReplies.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + attachmentState.hashCode()
        return result
    }

    override fun toString(): String {
        // The consultant appears as sender and the state as messageState.
        return "WelcomeChatMessage(correlationId=$correlationId, text=$text, attachment=$attachment, localImagePath=$localImagePath, remoteImageId=$remoteImageId, timestamp=$timestamp, sender=$consultant, quickReplies=$quickReplies, messageState=$state, attachmentState=$attachmentState)"
    }
}
