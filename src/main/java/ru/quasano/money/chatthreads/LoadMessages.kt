/*
 * Suspending sequence that fetches unread, local and outbox messages from the presenter in turn
 * and pushes each set to the fragment.
 */
package ru.quasano.money.chatthreads

import app.chat3.ChatPresenter
import ru.quasano.money.chatthreads.model.ChatMessage

private suspend fun loadMessages(
    fragment: ChatFragment,
    presenter: ChatPresenter
) {
    val unreadMessages = presenter.loadUnreadMessages()

    fragment.updateMessageStates(unreadMessages, ChatMessage.State.PROGRESS)

    val localMessages = presenter.getLocalMessages()

    // A null local list still reaches the fragment, as an empty list marked ERROR.
    fragment.updateMessageStates(localMessages.orEmpty(), ChatMessage.State.ERROR)

    fragment.updateOutboxMessages(presenter.getMessages().orEmpty())
}
