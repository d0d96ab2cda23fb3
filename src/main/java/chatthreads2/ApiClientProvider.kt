/*
 * Wraps an ApiClient for the given host and HTTP client in a RequestExecutor.
 */
package chatthreads2

import okhttp3.OkHttpClient
import ru.quasano.money.client.api.ApiClient

internal fun createApiClient(hostProvider:()->String,httpClient: OkHttpClient) =
    ApiClientRequestExecutor(ApiClient(hostProvider,httpClient))
