/*
 * Pushes the presenter's current messages into the fragment's outbox, passing an empty collection
 * when the presenter returns null.
 */
package ru.quasano.money.chatthreads

import app.chat3.ChatPresenter

internal suspend fun syncDiffWithPresenter(
    fragment: ChatFragment,
    presenter: ChatPresenter
) {
    fragment.updateOutboxMessages(presenter.getMessages().orEmpty())
}
