/*
 * Wraps the host provider and HTTP client in an ApiClient behind ApiGateway.
 */
package app.api.gateway

import okhttp3.OkHttpClient
import ru.quasano.money.client.api.ApiClient

fun createApiGateway(
    hostProvider: () -> String,
    httpClient: OkHttpClient
): ApiGateway = ApiGatewayImpl(ApiClient(hostProvider, httpClient))
