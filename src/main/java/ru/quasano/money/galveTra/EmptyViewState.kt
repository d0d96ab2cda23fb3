/*
 * Marks the two states an empty view can show: an error or no data.
 */
package ru.quasano.money.galveTra

internal enum class EmptyViewState {
    ERROR, EMPTY
}
