package app.auth.state

import ru.evtatia.sdk.auth.api.model.Failure

/**
 * Authentication progress. Objects print their class name; Fail prints its error.
 */
sealed class AuthStatus2 {

    object Idle : AuthStatus2() {
        override fun toString(): String = javaClass.simpleName
    }

    object Loading : AuthStatus2() {
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * toString is overridden explicitly so the printed form stays "Fail(error=...)".
     */
    data class Fail(val error: Failure) : AuthStatus2() {
        override fun toString(): String {
            return "Fail(error=$error)"
        }
    }

    object Done : AuthStatus2() {
        override fun toString(): String = javaClass.simpleName
    }
}
