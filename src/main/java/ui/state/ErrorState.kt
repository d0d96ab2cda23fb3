/*
 * Error state whose only case is Hidden, which prints its simple name.
 */
package ui.state

sealed interface ErrorState {
    object Hidden: ErrorState {
        override fun toString(): String = javaClass.simpleName
    }
}
