package ru.quasano.money.chatthreads

import app.result2.ProcessStatus

/**
 * Function object forwarding each ProcessStatus to handleEffect of the held fragment.
 */
private class ForwardShowEffectFunction(
    private val receiver: ChatFragment
) : (ProcessStatus) -> Unit {

    override fun invoke(p: ProcessStatus) = receiver.handleEffect(p)
}
