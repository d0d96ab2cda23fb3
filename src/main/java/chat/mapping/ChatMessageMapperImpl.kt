/*
 * Converts chat messages between the model and database entities. toEntity stores a ChatMessage as
 * a message row plus a local attachment row and a remote attachment row, all keyed by the
 * message's localId. The local attachment row is always built, and the remote one only when the
 * message has an attachment. toLocalMessage reads those rows back into an Image message when the
 * local attachment has both a state and a path, and into a Text message otherwise.
 */
package chat.mapping

import chat.attachments.LocalAttachmentWithRemoteEntity
import chat.attachments.LocalChatMessageWithAttachmentEntity
import org.threeten.bp.OffsetDateTime
import java.io.File
import ru.quasano.money.chatthreads.db.entity.LocalAttachmentEntity
import ru.quasano.money.chatthreads.db.entity.LocalChatMessageEntity
import ru.quasano.money.chatthreads.db.entity.RemoteAttachmentEntity
import ru.quasano.money.chatthreads.model.Attachment
import ru.quasano.money.chatthreads.model.ChatMessage
import ru.quasano.money.chatthreads.model.Optional
import ru.quasano.money.chatthreads.model.local.LocalUserChatMessage

/**
* Class provides mapping for Message which are displayed in chat list */
internal class ChatMessageMapperImpl : ChatMessageMapper {

    private fun createLocalAttachment(message: ChatMessage): LocalAttachmentEntity {
        // The message id is treated as a file path and only its last segment is kept, e.g.
        // "dir/photo.jpg" gives "photo.jpg"; a null id gives a null name.
        val name = message.id?.let { File(it).name }
        return LocalAttachmentEntity(message.localId, message.id, name, message.attachmentState)
    }

    private fun createAttachmentEntities(message: ChatMessage): LocalAttachmentWithRemoteEntity {
        val remoteAttachment = createRemoteAttachment(message)
        val localAttachment = createLocalAttachment(message)
        return LocalAttachmentWithRemoteEntity(localAttachment, remoteAttachment)
    }

    private fun createRemoteAttachment(message: ChatMessage): RemoteAttachmentEntity? {
        // Returns null when the message has no attachment. A null url is stored as an empty
        // string, and toAttachment later hands back that empty string rather than null.
        return message.attachment?.run {
            RemoteAttachmentEntity(
                message.localId,
                result,
                optional.name,
                optional.type,
                optional.size,
                url ?: ""
            )
        }
    }

    private fun toAttachment(remoteAttachment: RemoteAttachmentEntity?): Attachment? {
        return remoteAttachment?.run {
            Attachment(
                result,
                url,
                Optional(name, type, size)
            )
        }
    }

    override fun toLocalMessage(messageEntity: LocalChatMessageWithAttachmentEntity): LocalUserChatMessage {
        val localAttachment = messageEntity.localAttachment
        // All three checks must pass for Image; e.g. an entity with a path but a null state maps
        // to Text, and Text drops any remote attachment.
        return if (localAttachment != null && localAttachment.state != null && localAttachment.path != null) {
            LocalUserChatMessage.Image(
                correlationId = messageEntity.chatMessage.id,
                text = messageEntity.chatMessage.text,
                imagePath = localAttachment.path,
                attachment = toAttachment(messageEntity.remoteAttachment)
            )
        } else {
            LocalUserChatMessage.Text(
                correlationId = messageEntity.chatMessage.id,
                text = messageEntity.chatMessage.text
            )
        }
    }

    /**
     * The entity id is message.localId, which toLocalMessage later returns as correlationId; a
     * null createdAt is replaced with the current time.
     */
    override fun toEntity(message: ChatMessage, accountId: String): LocalChatMessageWithAttachmentEntity {
        val attachments = createAttachmentEntities(message)
        return LocalChatMessageWithAttachmentEntity(
            LocalChatMessageEntity(
                id = message.localId,
                accountId = accountId,
                timestamp = message.createdAt ?: OffsetDateTime.now(),
                text = message.text,
                state = message.state
            ),
            localAttachment = attachments.localAttachment,
            remoteAttachment = attachments.remoteAttachment
        )
    }
}
