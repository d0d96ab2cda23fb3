/*
 * Describes whether an error is shown with the Failure to display, hidden, or dismissed.
 */
package app.res.ids

import api.error.Failure

sealed class ErrorState {

        data class FailureMessage(
            val failure: Failure
        ) : ErrorState()

        object Hidden : ErrorState() {
            /**
             * Returns the simple class name so logs show the object's name.
             */
            override fun toString(): String {
                return this::class.java.simpleName
            }
        }

        object Dismissed : ErrorState() {
            override fun toString(): String {
                return this::class.java.simpleName
            }
        }

    }
