/*
 * Two singleton screen states whose toString returns their simple class name.
 */
package app.auth.state

internal sealed class ScreenState {

    object Empty : ScreenState() {
        override fun toString(): String = javaClass.simpleName
    }

    object Content2 : ScreenState() {
        override fun toString(): String = javaClass.simpleName
    }
}
