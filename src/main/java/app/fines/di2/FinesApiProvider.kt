package app.fines.di2

import app.checkout.SdkPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import converter.JsonConverterFactory
import fines.api.FinesApi
import n6.u_2
import n6.x_2
import n6.z_2
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.data.fastfines.FastFinesResponse
import ru.quasano.sdk.fines.data.network.history.ApiAdapterFactory
import ru.quasano.sdk.fines.data.network.history.HistoryMethodsHolder
import rx.d_2
import java.util.Date

object FinesApiProvider {

    private var cachedApi: FinesApi? = null

    /**
     * Instance-Id is required: a null instance id throws here on every request.
     */
    private fun addAuthHeaders(chain: u_2.a_2): z_2 {
        val token: String? = SdkPreferences.getInstance().getPassportToken()
        val instanceId: String? = SdkPreferences.getInstance().getInstanceId()
        val requestBuilder: x_2.a_2 = chain.j().i()
                .a("Instance-Id", instanceId!!)

        // The token header is added only when non-empty; sendMetrics selects which header name
        // carries it.
        if (token != null && !token.isEmpty()) {
            if (!YooFinesSDK.sendMetrics)
                requestBuilder.a("Passport-Authorization", "Bearer $token")
            else
                requestBuilder.a("Authorization", "Bearer $token")
        }

        return chain.a(requestBuilder.b())
    }

    private fun createHttpClient(): OkHttpClient {
        return HttpClientHolder.getClient()
                .newBuilder()
                .a(HeaderInterceptor())
                .build()
    }

    private fun createGson(): Gson {
        return GsonBuilder()
                .c(Date::class.java, HistoryMethodsHolder.DateTypeAdapter())
                .d(ApiAdapterFactory.create())
                .create()
    }

    class HeaderInterceptor : u_2 {

        override fun intercept(chain: u_2.a_2): z_2 {
            return addAuthHeaders(chain)
        }
    }

    /**
     * Synchronized so concurrent first calls build the client only once.
     */
    @Synchronized
    fun getApi(): FinesApi {
        if (cachedApi == null) {
            // Host priority: the token provider value, then the stored host, then the fixed
            // default.
            var host: String? = null
            val tokenProvider = YooFinesSDK.tokenProvider
            if (tokenProvider != null) {
                host = tokenProvider.value
            }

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
                    .addConverterFactory(JsonConverterFactory.create(createGson()))
                    .addCallAdapterFactory(CallAdapterFactoryProvider.create())
                    .build()
                    .create(FinesApi::class.java)

            // The built API is wrapped, so callers always receive the delegating wrapper.
            cachedApi = DelegatingFinesApi(cachedApi!!)
        }

        return cachedApi!!
    }

    /**
     * Forwards every call to the built API unchanged.
     */
    private class DelegatingFinesApi(private val api: FinesApi) : FinesApi {

        override fun getCurrentFines(): d_2<FastFinesResponse> {
            return api.getCurrentFines()
        }
    }
}
