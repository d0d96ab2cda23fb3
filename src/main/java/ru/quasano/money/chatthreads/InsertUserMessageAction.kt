/*
 * Holds an index and a local user message, and on invoke replaces the presenter's message at that
 * index through updateMessageAt.
 */
package ru.quasano.money.chatthreads

import app.chat3.ChatPresenter
import ru.quasano.money.chatthreads.model.local.LocalUserChatMessage

private class InsertUserMessageAction(
    private val index: Int,
    private val message: LocalUserChatMessage
) : (ChatPresenter) -> Unit {

    override fun invoke(presenter: ChatPresenter) {
        presenter.updateMessageAt(index, message)
    }
}
