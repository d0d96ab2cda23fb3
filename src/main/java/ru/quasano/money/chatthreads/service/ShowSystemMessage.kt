/*
 * Shows the given text on the view through showMessage.
 */
package ru.quasano.money.chatthreads.service

import app.chat3.ChatView

internal class ShowSystemMessage(
        private val text: String
) : (ChatView) -> Unit {
    override fun invoke(view: ChatView) {
        view.showMessage(text)
    }
}
