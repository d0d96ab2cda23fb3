/*
 * Holds Messages in insertion order, duplicates included. getMessages returns a snapshot copy, and
 * clear drops both the messages and the listener, so the listener must be set again after
 * clearing.
 */
package app.chat4

import app.chat.model.Message
import chat.content.OperatorContent

class PendingMessageStoreImpl : PendingMessageStore {

    private val messages = mutableListOf<Message>()

    override var listener: OperatorContent? = null

    override fun getMessages(): List<Message> = messages.toList()

    override fun addMessages(messages: List<Message>) {
        this.messages.addAll(messages)
    }

    override fun clear() {
        listener = null
        messages.clear()
    }
}
