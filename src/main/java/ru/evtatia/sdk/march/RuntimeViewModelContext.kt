package ru.evtatia.sdk.march

/**
 * What a [RuntimeViewModel] gives its initial step and its business logic to talk to the view.
 *
 * [showState] renders a state and then waits for the view's next action, [showEffect] hands a one-off effect to the
 * view, [source] waits for the view's next action. Each action the view sends is taken by exactly one waiting
 * [showState] or [source]. [b], [a] and [c] are the short names of the same three functions.
 */
class RuntimeViewModelContext<STATE : Any, ACTION : Any, EFFECT : Any> internal constructor(
    internal val render: suspend (STATE) -> Unit,
    val showEffect: suspend (EFFECT) -> Unit,
    val source: suspend () -> ACTION,
) {

    val showState: suspend (STATE) -> ACTION = { state ->
        render(state)
        source()
    }

    /** Short name of [showState]. */
    fun b(): suspend (STATE) -> ACTION = showState

    /** Short name of [showEffect]. */
    fun a(): suspend (EFFECT) -> Unit = showEffect

    /** Short name of [source]. */
    fun c(): suspend () -> ACTION = source
}
