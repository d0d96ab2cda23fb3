/*
 * Contract for an in-memory set of chat-thread messages that keeps a pending list, reports
 * progress to one listener and reacts to the view attachment status.
 */
package app.chat4

import ru.quasano.money.chatthreads.model.ChatMessage
import ru.quasano.money.chatthreads.model.local.LocalUserChatMessage
import ru.quasano.money.chatthreads.service.ChatMessageServiceViewStatus

interface ChatThreadMessages {

    fun getMessages(): List<ChatMessage>

    val errorMessages: List<ChatMessage>

    val localUserMessages: List<LocalUserChatMessage>

    fun getPendingMessages(): List<ChatMessage>

    fun setViewStatus(newStatus: ChatMessageServiceViewStatus)

    fun hasMessages(): Boolean

    fun clear()

    fun subscribe(listener: SendProgressListener)

    fun addMessage(message: ChatMessage)

    fun removeMessage(message: ChatMessage)

    fun clearPending()

    fun unsubscribe()
}
