package ru.evtatia.sdk.march

import androidx.lifecycle.LifecycleOwner

/**
 * Short name of `observe`: binds the view to the view model for as long as [lifecycleOwner] lives, [onState] getting
 * its states, [onEffect] its one-off effects and [onFail] the failures of the logic and its commands.
 */
fun <STATE : Any, ACTION : Any, EFFECT : Any> RuntimeViewModel<STATE, ACTION, EFFECT>.j(
    lifecycleOwner: LifecycleOwner,
    onState: (STATE) -> Unit,
    onEffect: (EFFECT) -> Unit,
    onFail: (Throwable) -> Unit
) = observe(lifecycleOwner, onState, onEffect, onFail)
