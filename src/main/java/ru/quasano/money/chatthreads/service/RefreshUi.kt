package ru.quasano.money.chatthreads.service

import app.chat3.ChatView

/**
 * Refreshing shows the empty state.
 */
internal object RefreshUi : (ChatView) -> Unit {
    override fun invoke(view: ChatView) {
        view.showEmptyState()
    }
}
