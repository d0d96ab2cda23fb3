/*
 * Room row for a chat message kept in not_sent_chat_messages, keyed by id and carrying account,
 * time, text and ChatMessage.State.
 */
package ru.quasano.money.chatthreads.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.OffsetDateTime
import ru.quasano.money.chatthreads.model.ChatMessage

/**
 * The timestamp and state columns are stored through the type converters registered on the
 * database.
 */
@Entity(tableName = "not_sent_chat_messages")
data class LocalChatMessageEntity(
    @PrimaryKey
    @ColumnInfo(name = "id") val id: String,

    @ColumnInfo(name = "account_id") val accountId: String,

    @ColumnInfo(name = "timestamp") val timestamp: OffsetDateTime,

    @ColumnInfo(name = "text") val text: String,

    @ColumnInfo(name = "state") val state: ChatMessage.State
)
