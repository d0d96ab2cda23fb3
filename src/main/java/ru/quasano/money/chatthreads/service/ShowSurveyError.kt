/*
 * Tells the view to display its connection-lost state when invoked.
 */
package ru.quasano.money.chatthreads.service

import app.chat3.ChatView

internal object ShowSurveyError : (ChatView) -> Unit {
    override fun invoke(view: ChatView) {
        view.showConnectionLost()
    }
}
