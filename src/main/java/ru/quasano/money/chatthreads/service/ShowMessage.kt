/*
 * Forwards the stored message to the view's onMessageClick handler when invoked.
 */
package ru.quasano.money.chatthreads.service

import app.chat3.ChatView
import ru.quasano.money.chatthreads.model.ChatMessage

internal class ShowMessage(
        private val message: ChatMessage
) : (ChatView) -> Unit {
    override fun invoke(view: ChatView) {
        view.onMessageClick(message)
    }
}
