package ru.evtatia.sdk.march

/**
 * Adds [source] to the step being built: the runtime runs it asynchronously and passes the action it returns, with
 * the state of the step, to the business logic. `input(source)` waits for the next action of the view,
 * `input { showState(state) }` shows the state first, `input { interactor.load() }` feeds the result of a request.
 */
fun <STATE : Any, ACTION : Any> Reducer.ReducerScope<STATE, ACTION>.input(source: suspend () -> ACTION) {
    sources.add(source)
}
