/*
 * Tells the view through onMessageFailed that the message failed, passing the reason text.
 */
package ru.quasano.money.chatthreads.service

import app.chat3.ChatView
import ru.quasano.money.chatthreads.model.ChatMessage

internal class ShowSocketMessage(
        private val message: ChatMessage,
        private val reason: String
) : (ChatView) -> Unit {
    override fun invoke(view: ChatView) {
        view.onMessageFailed(message, reason)
    }
}
