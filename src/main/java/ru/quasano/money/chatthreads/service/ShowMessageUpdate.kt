/*
 * View action that passes the held message and reason string unchanged to the view's
 * onMessageFailed callback.
 */
package ru.quasano.money.chatthreads.service

import app.chat3.ChatView
import ru.quasano.money.chatthreads.model.ChatMessage

internal class ShowMessageUpdate(
    private val message: ChatMessage,
    private val reason: String
) : (ChatView) -> Unit {

    override fun invoke(view: ChatView) {
        view.onMessageFailed(message, reason)
    }
}
