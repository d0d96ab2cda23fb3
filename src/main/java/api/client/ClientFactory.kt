/*
 * Builds an ApiService by wrapping a new ApiClient, made from the host supplier, OkHttp client and
 * headers, in ApiServiceImpl.
 */
package api.client

import okhttp3.OkHttpClient
import ru.quasano.money.client.api.ApiClient

object ClientFactory {

    fun createClient(
        hostProvider: () -> String,
        httpClient: OkHttpClient,
        headers: HashMap<String, String>) : ApiService {
        val client = ApiClient(hostProvider, httpClient, headers)
        return ApiServiceImpl(client)
    }
}
