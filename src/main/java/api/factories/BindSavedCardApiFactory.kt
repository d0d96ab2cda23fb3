/*
 * Builds a Retrofit MigrateCardApi. Its base URL is read from YooFinesSDK.tokenProvider when
 * createApi runs, with a fixed URL used when that yields null. The given OkHttpClient is copied
 * with newBuilder and given ContentTypeInterceptor, so every request of this API carries a JSON
 * Content-Type header while the caller's own client is left unchanged.
 */
package api.factories

import app.fines.di2.CallAdapterFactoryProvider
import com.google.gson.Gson
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.quasano.sdk.fines.YooFinesSDK

class BindSavedCardApiFactory {

    fun createApi(httpClient: OkHttpClient, gson: Gson): MigrateCardApi {
        // Retrofit rejects a base URL without a trailing slash, so any value taken from the
        // provider must end with '/'.
        val baseUrl = YooFinesSDK.tokenProvider?.value ?: "https://payments.example/"
        val service = createRetrofit(baseUrl, httpClient, gson)
            .create(MigrateCardApi::class.java)
        return service
    }

    private fun createRetrofit(
        baseUrl: String,
        httpClient: OkHttpClient,
        gson: Gson
    ): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
            .addCallAdapterFactory(CallAdapterFactoryProvider.create())
            .baseUrl(baseUrl)
            .client(
                httpClient
                    .newBuilder()
                    .addInterceptor(ContentTypeInterceptor())
                    .build()
            )
            .build()
    }

    class ContentTypeInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val newRequest = chain.request().newBuilder()
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .build()
            return chain.proceed(newRequest)
        }
    }
}
