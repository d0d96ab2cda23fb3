/*
 * Sealed base type that carries no data or members of its own.
 */
package ui.state2

sealed class Placeholder
