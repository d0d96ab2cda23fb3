/*
 * View action that asks the given view to hide its keyboard.
 */
package ru.quasano.money.chatthreads.service

import app.chat3.ChatView

internal object HideKeyboard : (ChatView) -> Unit {

    override fun invoke(view: ChatView) {
        view.hideKeyboard()
    }
}
