/*
 * Implements ApiService by passing each request to ApiClient.execute together with the class the
 * response should be read into. Nothing else happens between the caller and the client.
 */
package api.client

import app.suggestions.api.AddressesGeolocationRequest
import app.suggestions.api.AddressesRequest
import app.suggestions.api.AddressesResponse
import app.suggestions.api.IpLocationRequest
import app.suggestions.api.IpLocationResponse
import ru.quasano.money.client.api.ApiClient

internal class ApiServiceImpl(
    private val apiClient: ApiClient
) : ApiService {

    override fun sendCardRequest(request: AddressesRequest): AddressesResponse {
        return apiClient.execute(request, AddressesResponse::class.java)
    }

    /**
     * The card lookup above and this geolocation lookup both read into AddressesResponse, so
     * callers handle one response type for either kind of address request.
     */
    override fun sendRequest(request: AddressesGeolocationRequest): AddressesResponse {
        return apiClient.execute(request, AddressesResponse::class.java)
    }

    override fun sendIpLocationRequest(request: IpLocationRequest): IpLocationResponse {
        return apiClient.execute(request, IpLocationResponse::class.java)
    }
}
