/*
 * View action with the same effect as ShowNewMessage: one showNewMessage call with the held
 * message.
 */
package ru.quasano.money.chatthreads.service

import app.chatthreads.ThreadsChatMessage
import app.chat3.ChatView

internal class ShowNewMessageCopy(
    private val message: ThreadsChatMessage
) : (ChatView) -> Unit {

    override fun invoke(view: ChatView) {
        view.showNewMessage(message)
    }
}
