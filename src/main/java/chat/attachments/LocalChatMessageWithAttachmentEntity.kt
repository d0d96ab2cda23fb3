/*
 * Room result that joins a local chat message with its local and remote attachments, each matched
 * where the attachment's message_id equals the message id.
 */
package chat.attachments

import androidx.room.Embedded
import androidx.room.Relation
import ru.quasano.money.chatthreads.db.entity.LocalAttachmentEntity
import ru.quasano.money.chatthreads.db.entity.LocalChatMessageEntity
import ru.quasano.money.chatthreads.db.entity.RemoteAttachmentEntity

/**
 * Both attachment fields hold a single nullable object and are null when no matching row is found.
 */
data class LocalChatMessageWithAttachmentEntity(
    @Embedded
    val chatMessage: LocalChatMessageEntity,
    @Relation(
        entity = LocalAttachmentEntity::class,
        parentColumn = "id",
        entityColumn = "message_id"
    )
    val localAttachment: LocalAttachmentEntity?,
    @Relation(
        entity = RemoteAttachmentEntity::class,
        parentColumn = "id",
        entityColumn = "message_id"
    )
    val remoteAttachment: RemoteAttachmentEntity?
)
