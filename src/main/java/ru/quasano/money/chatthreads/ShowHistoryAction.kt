package ru.quasano.money.chatthreads

import ru.quasano.money.chatthreads.model.ChatMessage

/**
 * Captures fragment and messages now; renderHistory runs only when invoked.
 */
private class ShowHistoryAction(
    private val fragment: ChatFragment,
    private val messages: List<ChatMessage>
) : () -> Unit {

    override fun invoke() = fragment.renderHistory(messages)
}
