/*
 * Scrolls the given chat view to its bottom when invoked.
 */
package ru.quasano.money.chatthreads.service

import app.chat3.ChatView

internal object CompleteSurvey : (ChatView) -> Unit {
    override fun invoke(view: ChatView) {
        view.scrollToBottom()
    }
}
