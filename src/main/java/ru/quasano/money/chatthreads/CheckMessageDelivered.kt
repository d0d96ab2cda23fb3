/*
 * Suspending helper that asks the presenter about delivery using the item's message localId.
 */
package ru.quasano.money.chatthreads

import chat.items.ChatMessageItem
import app.chat3.ChatPresenter

private suspend fun checkMessageDelivered(
    presenter: ChatPresenter,
    item: ChatMessageItem
) {
    presenter.isMessageDelivered(item.message.localId)
}
