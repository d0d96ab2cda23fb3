/*
 * Keeps chat messages in memory keyed by localId and reports removals to one subscribed listener.
 * subscribe fixes the total at the number of messages held at that moment. Each later removal of a
 * known message raises the removed count and calls onProgress(removed, total). While the view is
 * not ATTACHED, removed messages are also copied into the pending list, which setting UNKNOWN or
 * calling clear empties.
 */
package app.chat4

import chat.attachments2.toLocalUserChatMessage
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicInteger
import ru.quasano.money.chatthreads.model.ChatMessage
import ru.quasano.money.chatthreads.model.local.LocalUserChatMessage
import ru.quasano.money.chatthreads.service.ChatMessageServiceViewStatus

class ChatThreadMessagesImpl : ChatThreadMessages {
    /**
     * TreeMap keyed by localId: getMessages returns messages in localId string order, and adding a
     * message with an existing localId replaces the old entry.
     */
    private val messages = TreeMap<String, ChatMessage>()
    private val pendingMessages = mutableListOf<ChatMessage>()
    private var listener: SendProgressListener? = null

    /**
     * sentCount changes only in subscribe and clear; addMessage leaves both counters as they are.
     */
    private val sentCount = AtomicInteger(0)
    private val removedCount = AtomicInteger(0)

    private var viewStatus: ChatMessageServiceViewStatus = ChatMessageServiceViewStatus.UNKNOWN

    private val isNotAttached: Boolean
        get() = viewStatus != ChatMessageServiceViewStatus.ATTACHED

    override fun getMessages(): List<ChatMessage> {
        return ArrayList(messages.values)
    }

    override fun hasMessages(): Boolean = messages.isNotEmpty()

    override val errorMessages: List<ChatMessage>
        get() = pendingMessages.filter { it.state == ChatMessage.State.ERROR }

    /**
     * Returns the backing list itself, so callers see later changes; getMessages, by contrast,
     * returns a copy.
     */
    override fun getPendingMessages(): List<ChatMessage> = pendingMessages

    override fun setViewStatus(newStatus: ChatMessageServiceViewStatus) {
        viewStatus = newStatus
        if (newStatus === ChatMessageServiceViewStatus.UNKNOWN) {
            pendingMessages.clear()
        }
    }

    override fun clear() {
        sentCount.set(0)
        removedCount.set(0)
        messages.clear()
        clearPending()
    }

    override fun removeMessage(message: ChatMessage) {
        // Lookup is by localId only, so an unknown id changes nothing and sends no progress.
        val removed = messages.remove(message.localId)
        if (removed != null) {
            // While no view is attached, removed messages are kept as pending
            if (isNotAttached && !pendingMessages.contains(message)) {
                pendingMessages.add(message)
            }
            removedCount.incrementAndGet()
            notifyProgress()
        }
    }

    override val localUserMessages: List<LocalUserChatMessage>
        get() = messages.values.map { it.toLocalUserChatMessage() }

    override fun subscribe(listener: SendProgressListener) {
        this.listener = listener

        // With 3 messages held, subscribing reports onProgress(0, 3); after two removals the
        // listener has received (1, 3) and then (2, 3).
        sentCount.set(messages.size)
        removedCount.set(0)
        notifyProgress()
    }

    override fun addMessage(message: ChatMessage) {
        messages[message.localId] = message
        notifyProgress()
    }

    override fun clearPending() {
        pendingMessages.clear()
    }

    override fun unsubscribe() {
        listener = null
    }

    private fun notifyProgress() {
        listener?.onProgress(removedCount.get(), sentCount.get())
    }
}
