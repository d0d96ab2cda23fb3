/*
 * Passes a list of file error strings and a message text to the view.
 */
package ru.quasano.money.chatthreads.service

import app.chat3.ChatView

internal class ShowFileErrors(
        private val errors: List<String>,
        private val message: CharSequence
) : (ChatView) -> Unit {

    override fun invoke(view: ChatView) {
        view.showFileErrors(errors, message)
    }
}
