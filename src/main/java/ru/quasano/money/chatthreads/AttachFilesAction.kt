/*
 * Holds file URIs and passes the whole list to attachFiles once invoked with a presenter.
 */
package ru.quasano.money.chatthreads

import android.net.Uri
import app.chat3.ChatPresenter

private class AttachFilesAction(
    private val uris: List<Uri>
) : (ChatPresenter) -> Unit {

    override fun invoke(presenter: ChatPresenter) {
        presenter.attachFiles(uris)
    }
}
