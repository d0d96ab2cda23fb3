/*
 * Stateless singleton that calls showChatInfo on whichever presenter it receives.
 */
package ru.quasano.money.chatthreads

import app.chat3.ChatPresenter

private object RequestCloseThreadAction : (ChatPresenter) -> Unit {

    override fun invoke(presenter: ChatPresenter) {
        presenter.showChatInfo()
    }
}
