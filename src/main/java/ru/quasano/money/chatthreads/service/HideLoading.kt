/*
 * View action that calls hideLoading on whatever view it receives.
 */
package ru.quasano.money.chatthreads.service

import app.chat3.ChatView

internal object HideLoading : (ChatView) -> Unit {

    override fun invoke(view: ChatView) {
        view.hideLoading()
    }
}
