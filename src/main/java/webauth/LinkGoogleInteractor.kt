package webauth

import ru.quasano.money.linkGoogle.LinkGoogleEvent

/**
 * Work of the Google account linking flow; each call's result is the next event of the flow.
 */
interface LinkGoogleInteractor {

    /**
     * The event that follows the web page's request to identify the account.
     */
    suspend fun startAuth(): LinkGoogleEvent

    /**
     * Opens [startPageUrl] signed in as the account; a null address closes the flow.
     */
    suspend fun loadStartPage(startPageUrl: String?): LinkGoogleEvent

    /**
     * The result the web page reported in [responseUrl].
     */
    suspend fun processResponseUrl(responseUrl: String): LinkGoogleEvent
}
