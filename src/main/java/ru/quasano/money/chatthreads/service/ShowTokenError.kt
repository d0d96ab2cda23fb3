/*
 * View action that shows a fixed technical-failure error saying that a token could not be
 * obtained.
 */
package ru.quasano.money.chatthreads.service

import api.error.TechnicalFailure2
import app.chat3.ChatView

internal object ShowTokenError : (ChatView) -> Unit {

    override fun invoke(view: ChatView) {
        view.showError(TechnicalFailure2("Technical failure, can't get token"))
    }
}
