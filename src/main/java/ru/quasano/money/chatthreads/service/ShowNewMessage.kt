/*
 * View action that hands the held threads message to the view's showNewMessage call.
 */
package ru.quasano.money.chatthreads.service

import app.chatthreads.ThreadsChatMessage
import app.chat3.ChatView

internal class ShowNewMessage(
    private val message: ThreadsChatMessage
) : (ChatView) -> Unit {

    override fun invoke(view: ChatView) {
        view.showNewMessage(message)
    }
}
