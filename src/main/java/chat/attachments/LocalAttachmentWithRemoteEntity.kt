/*
 * Room result that pairs a local attachment with the remote attachment sharing its message_id, or
 * null when no such row exists.
 */
package chat.attachments

import androidx.room.Embedded
import androidx.room.Relation
import ru.quasano.money.chatthreads.db.entity.LocalAttachmentEntity
import ru.quasano.money.chatthreads.db.entity.RemoteAttachmentEntity

data class LocalAttachmentWithRemoteEntity(
    @Embedded
    val localAttachment: LocalAttachmentEntity,
    @Relation(
        parentColumn = "message_id",
        entityColumn = "message_id"
    )
    val remoteAttachment: RemoteAttachmentEntity?
)
