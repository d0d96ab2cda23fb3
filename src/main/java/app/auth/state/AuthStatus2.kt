/*
 * Sealed auth progress states: Idle, Loading and Done are singletons whose toString prints the
 * simple class name, while Fail carries the Failure and includes it in toString.
 */
package app.auth.state

import ru.evtatia.sdk.auth.api.model.Failure

sealed class AuthProgress {

    object Idle : AuthProgress() {
        override fun toString(): String = javaClass.simpleName
    }

    object Loading : AuthProgress() {
        override fun toString(): String = javaClass.simpleName
    }

    data class Fail(val error: Failure) : AuthProgress() {
        override fun toString(): String {
            return "Fail(error=$error)"
        }
    }

    object Done : AuthProgress() {
        override fun toString(): String = javaClass.simpleName
    }
}
