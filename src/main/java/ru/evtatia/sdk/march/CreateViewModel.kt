package ru.evtatia.sdk.march

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Builds a [RuntimeViewModel] whose business logic answers each action with a [Triple]: the next state, a command to
 * run (or null) and an effect to show (or null).
 *
 * Every state the logic returns is shown to the view, every effect is handed to it, and every command is run by
 * [commandProcessor] on [ioDispatcher]; the action the processor returns goes back to the logic, as do the view's own
 * actions. The logic runs on [defaultDispatcher]. [name] names the feature.
 */
fun <STATE : Any, ACTION : Any, EFFECT : Any> createViewModel(
    name: String,
    initial: Triple<STATE, Command<*, ACTION>?, EFFECT?>,
    logic: (STATE, ACTION) -> Triple<STATE, Command<*, ACTION>?, EFFECT?>,
    commandProcessor: suspend (Command<*, ACTION>) -> ACTION,
    defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
): RuntimeViewModel<STATE, ACTION, EFFECT> {
    // One command at a time waits for the view's next action; the step that takes it asks for the following one
    val viewActionAwaited = AtomicBoolean(false)

    fun RuntimeViewModelContext<STATE, ACTION, EFFECT>.toStep(
        step: Triple<STATE, Command<*, ACTION>?, EFFECT?>,
        failure: Exception? = null,
    ): Out<STATE, ACTION> {
        val (state, command, effect) = step
        return Out(state) {
            output { render(state) }
            // The runtime hands an output's failure to the view, as it does a failed reduction
            if (failure != null) {
                output { throw failure }
            }
            if (command != null) {
                input { commandProcessor(command) }
            }
            if (effect != null) {
                output { showEffect(effect) }
            }
            if (viewActionAwaited.compareAndSet(false, true)) {
                input {
                    try {
                        source()
                    } finally {
                        viewActionAwaited.set(false)
                    }
                }
            }
        }
    }

    return RuntimeViewModel(
        name,
        { toStep(initial) },
        { { state, action ->
            // A failed reduction keeps the current state, so the view's next action is still taken
            try {
                toStep(logic(state, action))
            } catch (e: Exception) {
                toStep(Triple(state, null, null), e)
            }
        } },
        defaultDispatcher,
        ioDispatcher,
    )
}

/**
 * Short name of [createViewModel].
 */
fun <STATE : Any, ACTION : Any, EFFECT : Any> d(
    name: String,
    initial: Triple<STATE, Command<*, ACTION>?, EFFECT?>,
    logic: (STATE, ACTION) -> Triple<STATE, Command<*, ACTION>?, EFFECT?>,
    commandProcessor: suspend (Command<*, ACTION>) -> ACTION,
    defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
): RuntimeViewModel<STATE, ACTION, EFFECT> =
    createViewModel(name, initial, logic, commandProcessor, defaultDispatcher, ioDispatcher)
