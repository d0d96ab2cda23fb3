package api.factories

import app.fines.di2.CallAdapterFactoryProvider
import com.google.gson.Gson
import java.io.IOException
import n6.u_2
import n6.z_2
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.quasano.sdk.fines.YooFinesSDK

class BindSavedCardApiFactory {

    fun createApi(httpClient: OkHttpClient, gson: Gson): MigrateCardApi {
        // Falls back to the fixed base url when the provider or its value is null.
        val baseUrl = YooFinesSDK.stringProvider?.value ?: "https://payments.example/"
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
            .b(d8.a_2.b(gson))
            .a(CallAdapterFactoryProvider.create())
            .baseUrl(baseUrl)
            .client(
                httpClient
                    .A()
                    .a(ContentTypeInterceptor())
                    .c()
            )
            .e()
    }

    /**
     * Sets the JSON content type with UTF-8 charset on every request of this client.
     */
    class ContentTypeInterceptor : u_2 {
        @Throws(IOException::class)
        override fun intercept(chain: u_2.a_2): z_2 {
            // Rebuilds the request from the chain's current one, keeping everything else
            // unchanged.
            val newRequest = chain.j().i()
                .a("Content-Type", "application/json;charset=UTF-8")
                .b()
            return chain.a(newRequest)
        }
    }
}
