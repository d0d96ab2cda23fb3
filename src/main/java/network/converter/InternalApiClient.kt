package network.converter

import java.security.PrivateKey

/**
 * Client of the app's own instance: it also carries the instance name and the private key that
 * sign internal API calls.
 */
interface InternalApiClient : ApiClient {

    val instanceName: String

    val privateKey: PrivateKey
}
