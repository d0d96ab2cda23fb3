/*
 * View action that passes the held local image message to the view's showMessageMenu call.
 */
package ru.quasano.money.chatthreads.service

import app.chat3.ChatView
import ru.quasano.money.chatthreads.model.local.LocalUserChatMessage

internal class ShowSendingImage(private val image: LocalUserChatMessage.Image) : (ChatView) -> Unit {

    override fun invoke(view: ChatView) {
        view.showMessageMenu(image)
    }
}
