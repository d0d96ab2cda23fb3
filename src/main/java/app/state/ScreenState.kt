/*
 * Three singleton screen states whose toString returns only the simple class name, for example
 * "AltState".
 */
package app.state

sealed class ScreenState {

    object DefaultState : ScreenState() {
        override fun toString(): String = javaClass.simpleName
    }

    object AltState : ScreenState() {
        override fun toString(): String = javaClass.simpleName
    }

    object FinalState : ScreenState() {
        override fun toString(): String = javaClass.simpleName
    }
}
