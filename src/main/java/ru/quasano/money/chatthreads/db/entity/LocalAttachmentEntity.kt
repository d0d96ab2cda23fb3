/*
 * Room table of locally chosen attachments, one row per message because message_id is the only
 * primary key column.
 */
package ru.quasano.money.chatthreads.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * The foreign key allows rows only for an existing message id, and deleting that message also
 * deletes its attachment row.
 */
@Entity(
    tableName = "local_attachment",
    primaryKeys = ["message_id"],
    foreignKeys = [
        ForeignKey(
            entity = LocalChatMessageEntity::class,
            onDelete = ForeignKey.CASCADE,
            parentColumns = ["id"],
            childColumns = ["message_id"]
        )]
)
data class LocalAttachmentEntity(
    @ColumnInfo(name = "message_id") val messageId: String,
    @ColumnInfo(name = "path") val path: String?,
    @ColumnInfo(name = "name") val name: String?,
    @ColumnInfo(name = "state") val state: AttachmentState
)
