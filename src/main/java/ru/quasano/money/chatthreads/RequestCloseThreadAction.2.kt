package ru.quasano.money.chatthreads

import app.chat3.ChatPresenter

/**
 * Despite the name, this action only marks the presenter's messages as read.
 */
internal object RequestCloseThreadAction : (ChatPresenter) -> Unit {
    override fun invoke(presenter: ChatPresenter) {
        presenter.markAsRead()
    }
}
