/*
 * Holds an image URI string and passes it to sendImage when invoked.
 */
package ru.quasano.money.chatthreads

import app.chat3.ChatPresenter

private class SendImageAction(
    private val uri: String
) : (ChatPresenter) -> Unit {

    override fun invoke(presenter: ChatPresenter) {
        presenter.sendImage(uri)
    }
}
