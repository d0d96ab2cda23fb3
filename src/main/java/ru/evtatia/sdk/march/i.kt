package ru.evtatia.sdk.march

/**
 * Short name of [output].
 */
fun <STATE : Any, ACTION : Any> Reducer.ReducerScope<STATE, ACTION>.i(output: suspend () -> Unit) = this.output(output)
