/*
 * Contract for a store of pending chat Messages that also holds one optional OperatorContent
 * listener.
 */
package app.chat4

import app.chat.model.Message
import chat.content.OperatorContent

interface PendingMessageStore {

    fun getMessages(): List<Message>

    var listener: OperatorContent?

    fun addMessages(messages: List<Message>)

    fun clear()
}
