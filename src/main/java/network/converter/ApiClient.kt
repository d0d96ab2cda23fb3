package network.converter

import ru.quasano.money.core.api.ApiRequest
import ru.quasano.money.core.utils.Language

/**
 * Executes [ApiRequest]s against the hosts of [hostsProvider]. Calls block, so they must run off the
 * main thread.
 */
interface ApiClient {

    val clientId: String

    val hostsProvider: ApiEnvironment

    val language: Language

    /**
     * True once a non-empty access token is set; only then is the Authorization header sent.
     */
    val isAuthorized: Boolean

    /**
     * Sets the bearer token for the following requests; null or empty makes the client
     * unauthorized.
     */
    fun setAccessToken(accessToken: String?)

    /**
     * Sends the request and returns what the request parses from the response.
     */
    @Throws(Exception::class)
    fun <T> execute(request: ApiRequest<T>): T
}
