/*
 * View action that ignores the view it receives and passes the held paged source to the listener's
 * thread-update callback.
 */
package ru.quasano.money.chatthreads.service

import app.chat.di.ChatListener
import app.chatthreads.PagedMessagesSource
import app.chat3.ChatView

internal class ApplyHistory(
    private val listener: ChatListener,
    private val source: PagedMessagesSource
) : (ChatView) -> Unit {

    override fun invoke(view: ChatView) {
        listener.onThreadUpdated(source)
    }
}
