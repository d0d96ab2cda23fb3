/*
 * View action that hides the keyboard; the device-info handler sends it.
 */
package ru.quasano.money.chatthreads.service

import app.chat3.ChatView

internal object HideKeyboardOnDeviceInfo : (ChatView) -> Unit {

    override fun invoke(view: ChatView) {
        view.hideKeyboard()
    }
}
