/*
 * Asks the view to show a file by its name and URL.
 */
package ru.quasano.money.chatthreads.service

import app.chat3.ChatView

internal class ShowAttachment(
        private val fileName: String,
        private val fileUrl: String
) : (ChatView) -> Unit {

    override fun invoke(view: ChatView) {
        view.showFile(fileName, fileUrl)
    }
}
