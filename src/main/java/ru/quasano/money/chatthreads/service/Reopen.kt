/*
 * Puts the view into its empty state via showEmptyState.
 */
package ru.quasano.money.chatthreads.service

import app.chat3.ChatView

/**
 * Calls isBlocked on the given view and returns Unit.
 */
internal object Reopen : (ChatView) -> Unit {
    override fun invoke(view: ChatView) {
        view.isBlocked()
    }
}
