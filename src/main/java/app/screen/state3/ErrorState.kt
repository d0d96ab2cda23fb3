/*
 * Error states; ErrorDismissed prints its simple class name.
 */
package app.screen.state3

sealed class ErrorState {

    object ErrorDismissed : ErrorState() {
        override fun toString(): String = javaClass.simpleName
    }

}
