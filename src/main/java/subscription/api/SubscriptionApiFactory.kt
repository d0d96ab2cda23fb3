package subscription.api

import app.fines.di2.CallAdapterFactoryProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.quasano.sdk.fines.YooFinesSDK

/**
 * The one [SubscriptionApi] of the SDK, built on first use against the token provider's host or,
 * without one, the default payments host.
 */
object SubscriptionApiFactory {

    private val instance: SubscriptionApi by lazy {
        Retrofit.Builder()
            .baseUrl(YooFinesSDK.tokenProvider?.value ?: "https://payments.example/")
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CallAdapterFactoryProvider.create())
            .build()
            .create(SubscriptionApi::class.java)
    }

    @JvmStatic
    fun getInstance(): SubscriptionApi = instance
}
