package ru.quasano.money.chatthreads

import app.result2.State as LoadState

/**
 * Function object forwarding each LoadState to handleViewState of the held fragment.
 */
private class ForwardShowStateFunction(
    private val receiver: ChatFragment
) : (LoadState) -> Unit {

    override fun invoke(p: LoadState) = receiver.handleViewState(p)
}
