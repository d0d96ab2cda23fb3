/*
 * Contract for per-user chat persistence: editor draft text, the new-message counter, account and
 * client ids, the last active thread, and messages saved and deleted per account id.
 */
package app.chat4

import ru.quasano.money.chatthreads.model.ChatMessage
import ru.quasano.money.chatthreads.model.local.LocalUserChatMessage

interface LiveTexChatStorage {

    fun getEditorMessage(): String

    fun getNewMessagesCount(): Int

    fun setNewMessagesCount(count: Int)

    fun getAccountId(): String?

    fun setAccountId(value: String?)

    fun getClientId(): String?

    fun setClientId(value: String?)

    fun getLastActiveThreadId(): Int?

    fun setLastActiveThreadId(value: Int?)

    fun saveMessage(message: ChatMessage, accountId: String): Boolean

    fun loadMessages(accountId: String): List<LocalUserChatMessage>

    fun deleteMessage(correlationId: String, accountId: String): Boolean

    fun setEditorMessage(message: String)
}
