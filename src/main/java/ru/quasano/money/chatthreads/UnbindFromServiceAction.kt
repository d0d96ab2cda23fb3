/*
 * A stateless action that makes the given presenter load its chat history.
 */
package ru.quasano.money.chatthreads

import app.chat3.ChatPresenter

internal object UnbindFromServiceAction : (ChatPresenter) -> Unit {
    override fun invoke(presenter: ChatPresenter) {
        presenter.loadHistory()
    }
}
