package ru.quasano.money.chatthreads

/**
 * Deferred call that runs addCloseRequestFor on the held fragment when invoked.
 */
private class AddCloseRequestAction(
    private val fragment: ChatFragment
) : () -> Unit {

    override fun invoke() = addCloseRequestFor(fragment)
}
