package app.chat4

import app.chat.model.Message2
import chat.content.OperatorContent

/**
 * Holds messages until someone takes them, together with one listener.
 */
interface PendingMessageStore {

    fun getMessages(): List<Message2>

    var listener: OperatorContent?

    fun addMessages(messages: List<Message2>)

    fun clear()
}
