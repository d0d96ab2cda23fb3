package ru.evtatia.sdk.march

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

/**
 * Binds the view to the view model for as long as [lifecycleOwner] lives.
 *
 * [onState] gets the latest state whenever the owner is started, and every new one after it. [onEffect] and [onFail]
 * get the one-off effects and the failures of the logic and its commands, each by one observer only; they are handled
 * while the owner is resumed and wait in the view model while it is not.
 */
fun <STATE : Any, ACTION : Any, EFFECT : Any> RuntimeViewModel<STATE, ACTION, EFFECT>.observe(
    lifecycleOwner: LifecycleOwner,
    onState: (STATE) -> Unit,
    onEffect: (EFFECT) -> Unit,
    onFail: (Throwable) -> Unit
) {
    states.observe(lifecycleOwner, Observer(onState))
    val scope = lifecycleOwner.lifecycleScope
    // Iterating suspends for new elements and ends only when the owner is destroyed or the channel is closed.
    scope.launchWhenResumed {
        for (effect in effects) {
            onEffect(effect)
        }
    }
    scope.launchWhenResumed {
        for (fail in exceptions) {
            onFail(fail)
        }
    }
}
