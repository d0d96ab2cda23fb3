/*
 * Models an error message as shown with a failure, hidden or dismissed. The singleton cases print
 * their class via toString.
 */
package app.catalog.state

import api.error.Failure2

sealed class ErrorMessageState {
    data class FailMessage(val failure: Failure2): ErrorMessageState()
    object Hidden : ErrorMessageState() {
        override fun toString(): String = javaClass.toString()
    }
    object Dismissed : ErrorMessageState() {
        override fun toString(): String = javaClass.toString()
    }
}
