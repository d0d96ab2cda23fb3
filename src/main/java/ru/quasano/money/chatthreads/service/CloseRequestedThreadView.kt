/*
 * View action whose whole effect is a single isBlocked call on the given view.
 */
package ru.quasano.money.chatthreads.service

import app.chat3.ChatView

internal object CloseRequestedThreadView : (ChatView) -> Unit {

    override fun invoke(view: ChatView) {
        view.isBlocked()
    }
}
