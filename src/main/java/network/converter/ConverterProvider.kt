/*
 * Factory contract whose single method creates an InternalApiClient instance.
 */
package network.converter

interface InternalApiClientFactory {

    fun createApiClient(): InternalApiClient
}
