/*
 * Actions of a web authorization flow: seven singletons marking lifecycle steps and four data
 * classes carrying URLs or a Failure.
 */
package webauth.state

import api.error.Failure

sealed class WebAuthAction {

    object Idle : WebAuthAction() {
        /**
         * Like each singleton here, prints its runtime class name rather than Object's
         * hash-suffixed default.
         */
        override fun toString(): String = javaClass.toString()
    }

    object Started : WebAuthAction() {
        override fun toString(): String = javaClass.toString()
    }

    /**
     * The data classes compare by value, so repeated actions with equal URLs or failures are equal.
     */
    data class AuthorizationUrlReceivedSuccess constructor(
        val authorizationUrl: String,
        val redirectUrl: String
    ) : WebAuthAction()

    /**
     * Holds the same Failure type as WebViewError, so the two are told apart only by class.
     */
    data class ReceivedFail constructor(
        val failure: Failure
    ) : WebAuthAction()


    /**
     * Carries just the redirect URL, without the authorization URL paired with it above.
     */
    data class WebViewRedirectUrlReceived constructor(
        val redirectUrl: String
    ) : WebAuthAction()

    data class WebViewError constructor(
        val failure: Failure
    ) : WebAuthAction()

    object WebViewLoading: WebAuthAction() {
        override fun toString(): String = javaClass.toString()
    }

    object Closed : WebAuthAction() {
        override fun toString(): String = javaClass.toString()
    }

    object Cancelled : WebAuthAction() {
        override fun toString(): String = javaClass.toString()
    }

    object Finished : WebAuthAction() {
        override fun toString(): String = javaClass.toString()
    }

    object Completed : WebAuthAction() {
        override fun toString(): String = javaClass.toString()
    }

}
