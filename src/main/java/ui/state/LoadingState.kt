/*
 * Loading state whose only case is Shown, which prints its simple name.
 */
package ui.state

sealed interface LoadingState {
    object Shown: LoadingState {
        override fun toString(): String = javaClass.simpleName
    }
}
