/*
 * View action that passes the held local text message to the view's showMessageMenu call.
 */
package ru.quasano.money.chatthreads.service

import app.chat3.ChatView
import ru.quasano.money.chatthreads.model.local.LocalUserChatMessage

internal class ShowSendingText(
    private val text: LocalUserChatMessage.Text
) : (ChatView) -> Unit {

    override fun invoke(view: ChatView) {
        view.showMessageMenu(text)
    }
}
