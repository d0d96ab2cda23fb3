/*
 * States of a web authorization screen: initial, content with authorization and redirect URLs, the
 * same while loading, or a Failure.
 */
package webauth.state

import api.error.Failure

sealed class ContentState {

    object Initial : ContentState() {
        /**
         * Prints the runtime class name instead of Object's hash-suffixed default.
         */
        override fun toString(): String = javaClass.toString()
    }

    data class Content constructor(
        val authorizationUrl: String,
        val redirectUrl: String
    ) : ContentState()

    data class ContentWithLoading constructor(
        val authorizationUrl: String,
        val redirectUrl: String
    ) : ContentState()

    data class Error constructor(
        val failure: Failure
    ) : ContentState()


}
