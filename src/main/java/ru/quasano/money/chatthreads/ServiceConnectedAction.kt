/*
 * Sends any initial message found in the fragment arguments, then restores the presenter from the
 * fragment state and attaches the fragment as its view.
 */
package ru.quasano.money.chatthreads

import app.chat3.ChatPresenter

private class ServiceConnectedAction(
    private val fragment: ChatFragment
) : (ChatPresenter) -> Unit {

    override fun invoke(presenter: ChatPresenter) {
        // Nothing is sent when the arguments or the extra are absent.
        fragment.arguments?.let {
            it.getString("ru.quasano.money.extra.INITIAL_MESSAGE")?.let { text ->
                fragment.runOnService {
                    it.sendMessage(text)
                }
            }
        }

        presenter.restoreState(fragment.state)

        presenter.attachView(fragment)
    }
}
