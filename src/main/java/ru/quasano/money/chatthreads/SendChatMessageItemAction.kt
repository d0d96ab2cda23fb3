/*
 * Holds a list item and passes its message to the presenter's forwardMessage when invoked.
 */
package ru.quasano.money.chatthreads

import chat.items.ChatMessageItem
import app.chat3.ChatPresenter

private class SendChatMessageItemAction(
    private val item: ChatMessageItem
) : (ChatPresenter) -> Unit {

    override fun invoke(presenter: ChatPresenter) {
        presenter.forwardMessage(item.message)
    }
}
