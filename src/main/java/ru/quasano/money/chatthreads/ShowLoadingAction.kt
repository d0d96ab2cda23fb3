package ru.quasano.money.chatthreads

/**
 * Deferred call that runs showLoadingState on the held fragment when invoked.
 */
private class ShowLoadingAction(
    private val fragment: ChatFragment
) : () -> Unit {

    override fun invoke() = fragment.showLoadingState()
}
