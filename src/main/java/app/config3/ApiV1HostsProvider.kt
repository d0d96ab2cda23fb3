package app.config3

import network.converter.ApiEnvironment

/**
 * Roots of the v1 API services, each with its scheme and without a trailing slash, for example
 * "https://site.example".
 */
interface ApiV1HostsProvider : ApiEnvironment {

    /**
     * Root of the payment API.
     */
    val paymentApi: String

    /**
     * Root of the service that issues card PAN tokens.
     */
    val cardsPanTokenApi: String

    /**
     * Root of the API host the auth SDK sends its requests to.
     */
    val apiHost: String

    /**
     * Root of the host that serves the sign-in pages.
     */
    val authHost: String
}
