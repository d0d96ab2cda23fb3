/*
 * Holds one message and, when invoked with a presenter, passes it to resendMessage.
 */
package ru.quasano.money.chatthreads

import app.chat3.ChatPresenter
import ru.quasano.money.chatthreads.model.ChatMessage

private class DeliverChatMessageAction(
    private val message: ChatMessage
) : (ChatPresenter) -> Unit {

    override fun invoke(presenter: ChatPresenter) {
        presenter.resendMessage(message)
    }
}
