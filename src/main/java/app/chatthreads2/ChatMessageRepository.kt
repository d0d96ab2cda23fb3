/*
 * Implements ChatMessageStore over a DAO, using the mapper to convert between domain messages and
 * stored entities, with every operation scoped by account id.
 */
package app.chatthreads2

import app.chat.storage.ChatMessageDao
import chat.mapping.ChatMessageMapper
import ru.quasano.money.chatthreads.model.ChatMessage
import ru.quasano.money.chatthreads.model.local.LocalUserChatMessage

class ChatMessageRepository(
    private val chatMessagesDao: ChatMessageDao,
    private val mapper: ChatMessageMapper
) : ChatMessageStore {

    override fun saveMessage(message: ChatMessage, accountId: String) {
        // The entity is built with the account id so later reads and deletes can filter by it.
        chatMessagesDao.saveMessage(mapper.toEntity(message, accountId))
    }

    override fun getMessages(accountId: String): List<LocalUserChatMessage> {
        // Only rows the DAO reports as not sent come back, each mapped one to one.
        return chatMessagesDao.getNotSentMessages(accountId).map { mapper.toLocalMessage(it) }
    }

    override fun deleteMessage(messageId: String, accountId: String) {
        chatMessagesDao.deleteNotSentMessage(messageId, accountId)
    }
}
