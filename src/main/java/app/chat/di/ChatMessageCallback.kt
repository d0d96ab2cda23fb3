/*
 * Declares listeners for a chat message being clicked or selected, or failing with an error text.
 */
package app.chat.di

import ru.quasano.money.chatthreads.model.ChatMessage

interface ChatMessageCallback {
    fun onMessageClick(message: ChatMessage)

    fun onMessageSelected(message: ChatMessage)

    fun onMessageFailed(message: ChatMessage, error: String)
}
