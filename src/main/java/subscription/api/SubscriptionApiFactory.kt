package subscription.api

import app.fines.di2.CallAdapterFactoryProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.quasano.sdk.fines.YooFinesSDK

/**
 * The one [SubscriptionApi] of the SDK, built on first use (and again after reset) against the token provider's host or,
 * without one, the default payments host.
 */
object SubscriptionApiFactory {

    private var api: SubscriptionApi? = null

    @JvmStatic
    fun getInstance(): SubscriptionApi = api ?: create().also { api = it }

    /**
     * Drops the instance, so the next call builds it against the host set then.
     */
    @JvmStatic
    fun reset() {
        api = null
    }

    private fun create(): SubscriptionApi =
        Retrofit.Builder()
            .baseUrl(YooFinesSDK.tokenProvider?.value ?: "https://payments.example/")
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CallAdapterFactoryProvider.create())
            .build()
            .create(SubscriptionApi::class.java)
}
