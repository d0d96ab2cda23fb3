/*
 * A no-argument callback that signals completion by emitting Unit into the BehaviorSubject, which
 * also replays it to later subscribers.
 */
package com.vk.superapp.browser.ui

internal class CompletionCallbackLambda(
    private val completion: io.reactivex.rxjava3.subjects.BehaviorSubject<Unit>
) : () -> Unit {
    override fun invoke() {
        completion.onNext(Unit)
    }
}
