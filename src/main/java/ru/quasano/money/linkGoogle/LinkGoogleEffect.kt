/*
 * One-off outcomes of the Google linking flow: plain finish, finish with data, failure,
 * cancellation and dismissal.
 */
package ru.quasano.money.linkGoogle

sealed class LinkGoogleEffect {

    object Finished : LinkGoogleEffect() {
        override fun toString(): String = javaClass.simpleName
    }

    data class FinishWithData(val data: String): LinkGoogleEffect()

    /**
     * Data defaults to null, so a failure can be raised without any message.
     */
    data class FinishWithError(val data: String? = null): LinkGoogleEffect()

    object Cancelled: LinkGoogleEffect() {
        override fun toString(): String = javaClass.simpleName
    }

    object Dismissed: LinkGoogleEffect() {
        override fun toString(): String = javaClass.simpleName
    }
}
