package ru.quasano.money.chatthreads

/**
 * Function object forwarding each String to receiver.onTextSubmitted, holding the fragment reference.
 */
private class ForwardSendTextFunction(
    private val receiver: ChatFragment
) : (String) -> Unit {

    override fun invoke(p: String) = receiver.onTextSubmitted(p)
}
