/*
 * Screen states of the flow: Loading, or Content holding a non-null start page URL.
 */
package ru.quasano.money.linkGoogle

sealed class LinkGoogleState {
    object Loading : LinkGoogleState() {
        override fun toString(): String = javaClass.simpleName
    }

    data class Content(val startPageUrl: String) : LinkGoogleState()
}
