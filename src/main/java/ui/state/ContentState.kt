/*
 * Content state whose only case is Empty, which prints its simple name.
 */
package ui.state

sealed interface ContentState {
    object Empty: ContentState {
        override fun toString(): String = javaClass.simpleName
    }
}
