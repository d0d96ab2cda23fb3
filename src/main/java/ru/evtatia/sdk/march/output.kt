package ru.evtatia.sdk.march

/**
 * Adds [output] to the step being built: the runtime runs it asynchronously for what it does, such as
 * `output { showEffect(effect) }`, and expects no action from it.
 */
fun <STATE : Any, ACTION : Any> Reducer.ReducerScope<STATE, ACTION>.output(output: suspend () -> Unit) {
    outputs.add(output)
}
