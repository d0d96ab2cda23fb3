/*
 * Reports the stored message to the view as failed, together with the given reason string.
 */
package ru.quasano.money.chatthreads.service

import app.chat3.ChatView
import ru.quasano.money.chatthreads.model.ChatMessage

internal class ShowSentMessage(
        private val message: ChatMessage,
        private val reason: String
) : (ChatView) -> Unit {
    override fun invoke(view: ChatView) {
        view.onMessageFailed(message, reason)
    }
}
