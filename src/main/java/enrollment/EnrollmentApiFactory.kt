/*
 * Builds an EnrollmentApi by placing an ApiClient, made from the host provider and HTTP client,
 * inside an EnrollmentClient with the shared Gson.
 */
package enrollment

import network.converter.GsonProvider
import okhttp3.OkHttpClient
import ru.quasano.money.auth.enrollment.EnrollmentClient
import ru.quasano.money.client.api.ApiClient

fun create(hostProvider: () -> String, httpClient: OkHttpClient): EnrollmentApi {
    val apiClient = ApiClient(hostProvider, httpClient)
    return EnrollmentClient(apiClient, GsonProvider.getGson())
}
