/*
 * Room DAO for chat messages not yet sent, stored per account together with an optional local and
 * an optional remote attachment. saveMessage writes the message and any attachments in one
 * transaction. Reads return an account's pending messages oldest first, and deletes match both
 * message id and account.
 */
package app.chat.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import chat.attachments.LocalChatMessageWithAttachmentEntity
import ru.quasano.money.chatthreads.db.entity.LocalAttachmentEntity
import ru.quasano.money.chatthreads.db.entity.LocalChatMessageEntity
import ru.quasano.money.chatthreads.db.entity.RemoteAttachmentEntity

@Dao
abstract class ChatMessageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertLocalMessage(message: LocalChatMessageEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertLocalAttachment(localAttachmentEntity: LocalAttachmentEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRemoteAttachment(remoteAttachmentEntity: RemoteAttachmentEntity)

    /**
     * Returns an empty list when the account has no pending messages.
     */
    @Query("SELECT * FROM not_sent_chat_messages WHERE account_id = :accountId ORDER BY timestamp ASC")
    @Transaction
    abstract fun getNotSentMessages(accountId: String): List<LocalChatMessageWithAttachmentEntity>

    @Query("DELETE FROM not_sent_chat_messages WHERE id = :messageId AND account_id = :accountId")
    abstract fun deleteNotSentMessage(messageId: String, accountId: String)

    /**
     * The message row is inserted first, then each attachment only if present. REPLACE overwrites
     * rows with the same key, and if any insert throws, the whole save rolls back.
     */
    @Transaction
    open fun saveMessage(message: LocalChatMessageWithAttachmentEntity) {
        insertLocalMessage(message.chatMessage)
        message.localAttachment?.let { insertLocalAttachment(it) }
        message.remoteAttachment?.let { insertRemoteAttachment(it) }
    }
}
