/*
 * Options request states: idle, loading, failed carrying a Failure2, ready, cancelled and retry.
 */
package app.state

import api.error.Failure2

sealed class GetOptionsState {

    /**
     * These objects override toString to print only the class name instead of the name plus a hash
     * code, while the failed data class's generated toString shows its error.
     */
    object Idle : GetOptionsState() {
        override fun toString(): String = javaClass.simpleName
    }

    object Loading : GetOptionsState() {
        override fun toString(): String = javaClass.simpleName
    }

    data class GetOptionsFailed(val error: Failure2) : GetOptionsState()

    object Ready : GetOptionsState() {
        override fun toString(): String = javaClass.simpleName
    }

    object Cancelled : GetOptionsState() {
        override fun toString(): String = javaClass.simpleName
    }

    object Retry : GetOptionsState() {
        override fun toString(): String = javaClass.simpleName
    }
}
