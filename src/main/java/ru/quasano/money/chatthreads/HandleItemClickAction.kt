/*
 * Holds an untyped value and forwards it to performAction when invoked.
 */
package ru.quasano.money.chatthreads

import app.chat3.ChatPresenter

private class HandleItemClickAction(
    private val action: Any?
) : (ChatPresenter) -> Unit {

    override fun invoke(presenter: ChatPresenter) {
        // Throws ClassCastException when action is null or is not a String.
        presenter.performAction(action as String)
    }
}
