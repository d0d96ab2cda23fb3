/*
 * Puts the view into its loading state through showLoading.
 */
package ru.quasano.money.chatthreads.service

import app.chat3.ChatView

internal object ShowLoading : (ChatView) -> Unit {
    override fun invoke(view: ChatView) {
        view.showLoading()
    }
}
