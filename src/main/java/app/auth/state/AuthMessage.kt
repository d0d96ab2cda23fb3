/*
 * Sealed set of auth messages: two singletons whose toString prints their simple class name, and a
 * data class that carries a Failure.
 */
package app.auth.state

import ru.evtatia.sdk.auth.api.model.Failure

internal sealed class AuthMessage {

    object Hidden : AuthMessage() {
        override fun toString() = javaClass.simpleName
    }

    object Dismissed : AuthMessage() {
        override fun toString() = javaClass.simpleName
    }

    data class FailureMessage(val error: Failure) : AuthMessage() {
        override fun toString(): String {
            return "FailureMessage(error=$error)"
        }
    }
}
