package ru.quasano.money.chatthreads

/**
 * Deferred call that runs showEmptyState on the held fragment when invoked.
 */
private class AddCloseRequestAction(
    private val fragment: ChatFragment
) : () -> Unit {

    override fun invoke() = fragment.showEmptyState()
}
