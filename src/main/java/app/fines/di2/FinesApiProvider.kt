/*
 * Builds and caches the Retrofit FinesApi used for fines requests. getApi chooses a base URL once,
 * layers a header interceptor onto the shared OkHttp client, registers Gson adapters for dates and
 * API models, and wraps the Retrofit proxy in a delegating implementation. The interceptor reads
 * the token and instance id from SdkPreferences on every request, so credential changes reach
 * later calls without rebuilding the API.
 */
package app.fines.di2

import app.checkout.SdkPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.converter.gson.GsonConverterFactory
import fines.api.FinesApi
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.data.fastfines.FastFinesResponse
import ru.quasano.sdk.fines.data.network.history.ApiAdapterFactory
import ru.quasano.sdk.fines.data.network.history.HistoryMethodsHolder
import rx.Single
import java.util.Date

object FinesApiProvider {

    private var cachedApi: FinesApi? = null

    /**
     * Requires a stored instance id, because a null one throws at !!. The bearer token is attached
     * only when it is non-empty: under Passport-Authorization when sendMetrics is false, and under
     * Authorization when it is true.
     */
    private fun addAuthHeaders(chain: Interceptor.Chain): Response {
        val token: String? = SdkPreferences.getInstance().getPassportToken()
        val instanceId: String? = SdkPreferences.getInstance().getInstanceId()
        val requestBuilder: Request.Builder = chain.request().newBuilder()
                .addHeader("Instance-Id", instanceId!!)

        if (token != null && !token.isEmpty()) {
            if (!YooFinesSDK.sendMetrics)
                requestBuilder.addHeader("Passport-Authorization", "Bearer $token")
            else
                requestBuilder.addHeader("Authorization", "Bearer $token")
        }

        return chain.proceed(requestBuilder.build())
    }

    private fun createHttpClient(): OkHttpClient {
        // newBuilder copies the shared client's settings and shares its connection pool, adding
        // only the auth interceptor.
        return OkHttpClientHolder.getClient()
                .newBuilder()
                .addInterceptor(HeaderInterceptor())
                .build()
    }

    private fun createGson(): Gson {
        return GsonBuilder()
                .registerTypeAdapter(Date::class.java, HistoryMethodsHolder.DateTypeAdapter())
                .registerTypeAdapterFactory(ApiAdapterFactory.newInstance())
                .create()
    }

    class HeaderInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            return addAuthHeaders(chain)
        }
    }

    @Synchronized
    fun getApi(): FinesApi {
        if (cachedApi == null) {
            var host: String? = null
            val tokenProvider = YooFinesSDK.tokenProvider
            if (tokenProvider != null) {
                host = tokenProvider.value
            }

            // The host comes from the token provider's value first, then the stored host when
            // isUseCustomFont is set, then a fixed default. Retrofit rejects a base URL that does
            // not end in '/', so a stored host without one is trimmed and gets '/' appended; a
            // host already ending in '/' is kept untrimmed.
            if (host == null) {
                if (SdkPreferences.getInstance().isUseCustomFont()) {
                    host = SdkPreferences.getInstance().getHost()

                    if (!host.endsWith("/")) {
                        host = host.trim() + "/"
                    }
                } else {
                    host = "https://wallet.example/"
                }
            }

            cachedApi = Retrofit.Builder()
                    .baseUrl(host)
                    .client(createHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(createGson()))
                    .addCallAdapterFactory(CallAdapterFactoryProvider.create())
                    .build()
                    .create(FinesApi::class.java)

            cachedApi = DelegatingFinesApi(cachedApi!!)
        }

        return cachedApi!!
    }

    private class DelegatingFinesApi(private val api: FinesApi) : FinesApi {

        override fun getCurrentFines(): Single<FastFinesResponse> {
            return api.getCurrentFines()
        }
    }
}
