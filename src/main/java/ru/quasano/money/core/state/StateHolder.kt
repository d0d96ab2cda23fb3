/*
 * Keeps one mutable state in memory. While no state is set, it builds a default once, on first
 * read, and reuses it.
 */
package ru.quasano.money.core.state

import java.util.UUID

/**
 * Stores states in memory.
 */
class StateHolder<T : Any>(createDefaultState: () -> T) {

    private var state: T? = null

    val id: UUID = UUID.randomUUID()

    private val defaultStateLazy = lazy(createDefaultState)

    private fun computeDefaultState(): T = defaultStateLazy.value

    fun getState(): T = state ?: computeDefaultState()

    /**
     * Passing null clears the state, so getState returns the cached default again.
     */
    fun setState(state: T?) {
        this.state = state
    }
}
