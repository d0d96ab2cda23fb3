package ru.evtatia.sdk.march

import kotlinx.coroutines.flow.Flow

/**
 * Has the runtime collect [flow] from the step being built on, under [key]: every element is an action for the
 * business logic, until a later step ends the collection with [b] or starts another one under the same key.
 */
fun <STATE : Any, ACTION : Any> Reducer.ReducerScope<STATE, ACTION>.e(key: String, flow: Flow<ACTION>) {
    unsubscriptions.remove(key)
    subscriptions[key] = flow
}
