package ru.evtatia.sdk.march

/**
 * Short name of [f_2] (and [Out]), the step the business logic returns: `f.a(state) { .. }`, `f.b(state, source)`.
 */
typealias f<STATE, ACTION> = f_2<STATE, ACTION>

/**
 * Short name of [input].
 */
fun <STATE : Any, ACTION : Any> Reducer.ReducerScope<STATE, ACTION>.f(source: suspend () -> ACTION) = this.input(source)
