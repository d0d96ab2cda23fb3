/*
 * Declares a sealed state type that holds no data of its own.
 */
package ui.content.state

sealed class EmptyState
