/*
 * Holds one shared ApiRepository. It is created on the first getRepository call and reused until
 * resetRepository clears it, and both methods lock on this object so that creating and clearing
 * cannot interleave.
 */
package app.api

import kotlin.jvm.JvmStatic
import okhttp3.OkHttpClient
import ru.quasano.money.client.api.ApiClient

object ApiRepositoryProvider {

    private var repository: ApiRepository? = null

    private fun createRepository(
        hostProvider: () -> String,
        httpClient: OkHttpClient
    ): ApiRepository {
        val apiClient = ApiClient(hostProvider, httpClient)
        return ApiClientRepository(apiClient)
    }

    @JvmStatic
    fun resetRepository() {
        synchronized(this) {
            this.repository = null
        }
    }

    @JvmStatic
    fun getRepository(
        authorizedHttpClient: OkHttpClient,
        hostProvider: () -> String
    ): ApiRepository {
        synchronized(this) {
            // The arguments only matter when no repository exists yet; a later call with a
            // different client or host provider still gets the earlier instance until a reset.
            if (repository == null) {
                repository = createRepository(hostProvider, authorizedHttpClient)
            }
            return checkNotNull(repository)
        }
    }
}
