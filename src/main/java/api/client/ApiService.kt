/*
 * Declares three calls that each take a suggestion request and return its parsed response
 * directly: two return addresses and one returns an IP-based location.
 */
package api.client

import app.suggestions.api.AddressesGeolocationRequest
import app.suggestions.api.AddressesRequest
import app.suggestions.api.AddressesResponse
import app.suggestions.api.IpLocationRequest
import app.suggestions.api.IpLocationResponse

interface ApiService {
    fun sendCardRequest(request: AddressesRequest): AddressesResponse

    fun sendRequest(request: AddressesGeolocationRequest): AddressesResponse

    fun sendIpLocationRequest(request: IpLocationRequest): IpLocationResponse
}
