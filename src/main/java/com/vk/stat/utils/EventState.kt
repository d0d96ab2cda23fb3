/*
 * Tracks the current State and the last navigation State of an event stream. It derives the next
 * event id from the current state and can copy both states into a StateWrapper. Every moveTo
 * replaces current, but only navigation moves replace lastNavigation, so the two differ after
 * non-navigation events. Equality and hashing compare both states by value and ignore the id
 * generator.
 */
package com.vk.stat.utils

import com.vk.stat.storage.state.StateWrapper

class EventState {
    private val idGenerator: EventIdGenerator = EventIdGenerator()

    var current: State? = null

    var lastNavigation: State? = null

    fun nextEventId(): Int {
        // This reads current without changing it, so calls repeat the same id until moveTo. For
        // example, current id 41 gives 42. With no current state the id is random.
        return idGenerator.generateId(current?.id)
    }

    fun currentId(): Int {
        // Returns 0 when no state has been set; lastNavigationId does the same.
        return current?.id ?: 0
    }

    fun lastNavigationId(): Int {
        return lastNavigation?.id ?: 0
    }

    fun moveTo(state: State, isNavigation: Boolean = false) {
        current = state

        if (isNavigation) {
            lastNavigation = state
        }
    }

    fun snapshot(): StateWrapper {
        return StateWrapper(
            lastState = current,
            lastNavState = lastNavigation
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EventState

        if (current != other.current) return false
        if (lastNavigation != other.lastNavigation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = current?.hashCode() ?: 0
        result = 31 * result + (lastNavigation?.hashCode() ?: 0)
        return result
    }

    /**
     * Two States are equal only when both id and timestamp match. The private timestamp is used
     * only for equality and hashing.
     */
    class State(val id: Int, private val timestamp: String) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as State

            if (id != other.id) return false
            if (timestamp != other.timestamp) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + timestamp.hashCode()
            return result
        }
    }
}
