/*
 * Builds an ApiService by wrapping an ApiClient made from the host supplier and the OkHttp client.
 */
package api

import okhttp3.OkHttpClient
import ru.quasano.money.client.api.ApiClient

object ApiServiceFactory {

    fun create(hostProvider: () -> String, httpClient: OkHttpClient): ApiService {
        val apiClient = ApiClient(hostProvider, httpClient)
        return ApiServiceImpl(apiClient)
    }
}
