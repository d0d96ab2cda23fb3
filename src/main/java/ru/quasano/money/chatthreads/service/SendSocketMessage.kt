/*
 * Suspending helper that hands the message to the presenter's saveMessage.
 */
package ru.quasano.money.chatthreads.service

import kotlinx.coroutines.CoroutineScope
import ru.quasano.money.chatthreads.model.ChatMessage

internal suspend fun CoroutineScope.sendSocketMessage(
        presenter: ChatMessageServicePresenter,
        message: ChatMessage
) {
    presenter.saveMessage(message)
}
