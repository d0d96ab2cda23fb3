package ru.evtatia.sdk.march

import kotlinx.coroutines.flow.Flow

/**
 * One step of the business logic: the next [state] with the blocks and flows that follow it (see [Reducer]).
 *
 * Written as `f_2(state) { .. }` (also `Out(state) { .. }`, `f_2.c.a(state) { .. }`): the block runs once, on an [a_2]
 * holding the new state, and the step carries what the block added.
 */
class f_2<out STATE : Any, ACTION : Any>(
    state: STATE,
    block: a_2<STATE, ACTION>.() -> Unit
) : Reducer<STATE, ACTION> {

    private val scope = a_2<STATE, ACTION>(state).apply(block)

    override val state: STATE
        get() = scope.state

    override val sources: List<suspend () -> ACTION>
        get() = scope.sources

    override val outputs: List<suspend () -> Unit>
        get() = scope.outputs

    override val subscriptions: Map<String, Flow<ACTION>>
        get() = scope.subscriptions

    override val unsubscriptions: Set<String>
        get() = scope.unsubscriptions

    /**
     * Builder of an [f_2]: [state] is the state the step moves to, [c] the same under its short name.
     */
    class a_2<out STATE : Any, ACTION : Any>(override val state: STATE) : Reducer.ReducerScope<STATE, ACTION> {

        override val sources: MutableList<suspend () -> ACTION> = mutableListOf()

        override val outputs: MutableList<suspend () -> Unit> = mutableListOf()

        override val subscriptions: MutableMap<String, Flow<ACTION>> = linkedMapOf()

        override val unsubscriptions: MutableSet<String> = linkedSetOf()

        /** Short name of [state]. */
        fun c(): STATE = state
    }

    companion object c {

        /**
         * Builds the step that moves to [state] and does what [block] adds; same as `f_2(state) { .. }`.
         */
        fun <STATE : Any, ACTION : Any> a(state: STATE, block: a_2<STATE, ACTION>.() -> Unit): f_2<STATE, ACTION> =
            f_2(state, block)

        /**
         * Builds the step that keeps [state] and only waits for the next action from [source]; same as [skip].
         */
        fun <STATE : Any, ACTION : Any> b(state: STATE, source: suspend () -> ACTION): f_2<STATE, ACTION> =
            skip(state, source)

        /**
         * Builds the step that keeps [state] and only waits for the next action from [source]: the answer of the
         * logic to an action that changes nothing in [state].
         */
        fun <STATE : Any, ACTION : Any> skip(state: STATE, source: suspend () -> ACTION): f_2<STATE, ACTION> =
            f_2(state) { input(source) }
    }
}
