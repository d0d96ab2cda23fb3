package ru.evtatia.sdk.march

import kotlinx.coroutines.flow.Flow

/**
 * What one step of the business logic returns: the next [state] and the work that follows it.
 *
 * The runtime runs every [sources] block asynchronously and passes the action it returns, with the state of the
 * step, back to the logic; it runs every [outputs] block for what it does (showing an effect) and expects no action
 * from it; it collects every flow of [subscriptions] under its key, each element being an action, until a later step
 * names the key in [unsubscriptions] or subscribes under it again.
 *
 * [f_2] is the class that holds a step; its blocks are written on a [ReducerScope].
 */
interface Reducer<out STATE : Any, ACTION : Any> {

    val state: STATE

    val sources: List<suspend () -> ACTION>

    val outputs: List<suspend () -> Unit>

    val subscriptions: Map<String, Flow<ACTION>>

    val unsubscriptions: Set<String>

    /**
     * The step being built: its [state] and the work collected so far by `input`, `output` and their short names.
     */
    interface ReducerScope<out STATE : Any, ACTION : Any> {

        val state: STATE

        val sources: MutableList<suspend () -> ACTION>

        val outputs: MutableList<suspend () -> Unit>

        val subscriptions: MutableMap<String, Flow<ACTION>>

        val unsubscriptions: MutableSet<String>
    }

    companion object {

        /**
         * Builds the step that moves to [state] and does what [block] adds.
         */
        operator fun <STATE : Any, ACTION : Any> invoke(
            state: STATE,
            block: f_2.a_2<STATE, ACTION>.() -> Unit
        ): f_2<STATE, ACTION> = f_2(state, block)

        /**
         * Builds the step that keeps [state] and only waits for the next action from [source].
         */
        fun <STATE : Any, ACTION : Any> skip(state: STATE, source: suspend () -> ACTION): f_2<STATE, ACTION> =
            f_2.skip(state, source)
    }
}
