/*
 * Builds a CardApi by wrapping the given host provider, HTTP client and headers in one ApiClient.
 */
@file:JvmName("ApiCardApiFactory")

package app.cards.client

import okhttp3.OkHttpClient
import ru.quasano.money.client.api.ApiClient

fun create(
    hostProvider: () -> String,
    httpClient: OkHttpClient,
    headers: HashMap<String, String>
): CardApi {
    val apiClient = ApiClient(hostProvider, httpClient, headers)
    return CardApiImpl(apiClient)
}
