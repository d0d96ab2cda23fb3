/*
 * Inputs to the Google linking flow: user actions such as retry, back, refresh and close, plus
 * outcomes such as response success or failure and a received callback URL.
 */
package ru.quasano.money.linkGoogle

sealed class LinkGoogleEvent {
    /**
     * Objects get no data-class toString, so each one prints only its simple class name, such as
     * Retry.
     */
    object Retry : LinkGoogleEvent() {
        override fun toString(): String = javaClass.simpleName
    }

    object Back : LinkGoogleEvent() {
        override fun toString(): String = javaClass.simpleName
    }

    object Refresh : LinkGoogleEvent() {
        override fun toString(): String = javaClass.simpleName
    }

    object Cancelled : LinkGoogleEvent() {
        override fun toString(): String = javaClass.simpleName
    }

    object Dismissed : LinkGoogleEvent() {
        override fun toString(): String = javaClass.simpleName
    }

    data class HandleResponseSuccess(val data: String) : LinkGoogleEvent()

    data class HandleResponseFailed(val data: String?) : LinkGoogleEvent()

    data class CallbackUrlReceived(val url: String) : LinkGoogleEvent()

    object Close : LinkGoogleEvent() {
        override fun toString() = javaClass.simpleName
    }

    /**
     * Unlike StartWebViewLink, the URL here may be null.
     */
    data class LoadPage(val startPageUrl: String?) : LinkGoogleEvent()

    data class StartWebViewLink(val startPageUrl: String) : LinkGoogleEvent()

}
