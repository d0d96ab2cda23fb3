package webauth.state

import api.error.Failure

/**
 * Objects override toString because the default prints a hash suffix. javaClass.toString() gives a
 * readable class name instead.
 */
sealed class WebAuthState {

    object Idle : WebAuthState() {
        override fun toString(): String = javaClass.toString()
    }

    object Started : WebAuthState() {
        override fun toString(): String = javaClass.toString()
    }

    /**
     * The data classes compare by value, so repeated states with equal URLs or failures are equal.
     */
    data class AuthorizationUrlReceivedSuccess constructor(
        val authorizationUrl: String,
        val redirectUrl: String
    ) : WebAuthState()

    data class ReceivedFail constructor(
        val failure: Failure
    ) : WebAuthState()


    data class WebViewRedirectUrlReceived constructor(
        val redirectUrl: String
    ) : WebAuthState()

    data class WebViewError constructor(
        val failure: Failure
    ) : WebAuthState()

    object WebViewLoading: WebAuthState() {
        override fun toString(): String = javaClass.toString()
    }

    object Closed : WebAuthState() {
        override fun toString(): String = javaClass.toString()
    }

    object Cancelled : WebAuthState() {
        override fun toString(): String = javaClass.toString()
    }

    object Finished : WebAuthState() {
        override fun toString(): String = javaClass.toString()
    }

    object Completed : WebAuthState() {
        override fun toString(): String = javaClass.toString()
    }

}
