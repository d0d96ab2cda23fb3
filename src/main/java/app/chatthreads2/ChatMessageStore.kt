/*
 * Contract for per-account chat message storage: save a message, list local messages, delete one
 * by id.
 */
package app.chatthreads2

import ru.quasano.money.chatthreads.model.ChatMessage
import ru.quasano.money.chatthreads.model.local.LocalUserChatMessage

interface ChatMessageStore {
    fun deleteMessage(messageId: String, accountId: String)
    fun getMessages(accountId: String): List<LocalUserChatMessage>
    fun saveMessage(message: ChatMessage, accountId: String)
}
