/*
 * Forwards a chosen message item action, its index and the local user message to the view's
 * handleMessageAction.
 */
package ru.quasano.money.chatthreads.service

import app.chat3.ChatView
import ru.quasano.money.chatthreads.item.MessageItemAction
import ru.quasano.money.chatthreads.model.local.LocalUserChatMessage

internal class SelectAction(
        private val action: MessageItemAction,
        private val index: Int,
        private val message: LocalUserChatMessage
) : (ChatView) -> Unit {
    override fun invoke(view: ChatView) {
        view.handleMessageAction(action, index, message)
    }
}
