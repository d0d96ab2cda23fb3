/*
 * Adapts an ApiClient to ApiRepository. Each fetch passes its request to apiClient.execute
 * together with the expected response class, and the client builds and returns that typed
 * response.
 */
package app.api

import ru.quasano.money.client.api.ApiClient
import app.packages.PackageOptionsRequest
import app.packages.PackageOptionsResponse
import app.packages.PackagesRequest
import app.packages.PackagesResponse

internal class ApiClientRepository(private val apiClient: ApiClient) :
    ApiRepository {

    override fun fetchResponse(request: PackagesRequest): PackagesResponse {
        return apiClient.execute(
            request,
            PackagesResponse::class.java
        )
    }

    override fun fetchCheck(request: PackageOptionsRequest): PackageOptionsResponse {
        return apiClient.execute(
            request,
            PackageOptionsResponse::class.java
        )
    }
}
