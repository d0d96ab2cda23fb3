/*
 * Room table of attachment metadata tied to a stored message, holding name, type, size and URL as
 * plain strings.
 */
package ru.quasano.money.chatthreads.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * The composite key lets one message own several rows whose result values differ; inserting the
 * same message and result twice conflicts, and rows are deleted along with their parent message.
 */
@Entity(
    tableName = "remote_attachment",
    primaryKeys = ["message_id", "result"],
    foreignKeys = [
        ForeignKey(
            entity = LocalChatMessageEntity::class,
            parentColumns = ["id"],
            childColumns = ["message_id"],
            onDelete = ForeignKey.CASCADE,
        )]
)
data class RemoteAttachmentEntity(
    @ColumnInfo(name = "message_id") val messageId: String,
    @ColumnInfo(name = "result") val result: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "type") val type: String,
    @ColumnInfo(name = "size") val size: String,
    @ColumnInfo(name = "url") val url: String
)
