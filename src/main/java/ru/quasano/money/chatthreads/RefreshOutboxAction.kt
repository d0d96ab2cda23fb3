/*
 * A stateless action that asks the given chat presenter to refresh its outbox.
 */
package ru.quasano.money.chatthreads

import app.chat3.ChatPresenter

internal object RefreshOutboxAction : (ChatPresenter) -> Unit {
    override fun invoke(presenter: ChatPresenter) {
        presenter.refreshOutbox()
    }
}
