package com.vk.superapp.browser.ui

/**
 * Completes the given callback with Unit, to signal completion without a value.
 */
internal class CompletionCallbackLambda(
    private val completion: f6.a_2<Unit>
) : () -> Unit {
    override fun invoke() {
        completion.a(Unit)
    }
}
