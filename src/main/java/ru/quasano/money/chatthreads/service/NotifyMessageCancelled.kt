/*
 * View action sent after a cancel that hands the held message to the view's onMessageClick.
 */
package ru.quasano.money.chatthreads.service

import app.chat3.ChatView
import ru.quasano.money.chatthreads.model.ChatMessage

internal class NotifyMessageCancelled(
    private val message: ChatMessage
) : (ChatView) -> Unit {

    override fun invoke(view: ChatView) {
        view.onMessageClick(message)
    }
}
