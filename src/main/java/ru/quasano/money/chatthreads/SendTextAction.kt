/*
 * Holds a text string and passes it to sendText when invoked.
 */
package ru.quasano.money.chatthreads

import app.chat3.ChatPresenter

private class SendTextAction(
    private val text: String
) : (ChatPresenter) -> Unit {

    override fun invoke(presenter: ChatPresenter) {
        presenter.sendText(text)
    }
}
