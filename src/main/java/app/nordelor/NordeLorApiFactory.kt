/*
 * Builds Retrofit clients for the subscription endpoints. Both methods take the base URL from
 * YooFinesSDK.tokenProvider when it has a value and otherwise fall back. They differ in setup: the
 * first uses the caller's Gson and the provided call adapter factory, and the second uses a
 * default Gson, RxJavaCallAdapterFactory and a preference-driven fallback host.
 */
package app.nordelor

import app.checkout.SdkPreferences
import app.fines.di2.CallAdapterFactoryProvider
import com.google.gson.Gson
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import ru.quasano.sdk.fines.YooFinesSDK

class NordeLorApiFactory {

    fun createSubscriptionApi(httpClient: OkHttpClient, gson: Gson): NordeLorRetrofitApi {
        // A null provider or a null value both fall through the elvis operator to the fixed host.
        val baseUrl: String =
            YooFinesSDK.tokenProvider?.value ?: "https://payments.example/"

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(CallAdapterFactoryProvider.create())
            .build()
            .create(NordeLorRetrofitApi::class.java)
    }

    fun createSubscriptionsApi(httpClient: OkHttpClient): SubscriptionApi {
        // The run block is evaluated only when the provider yields no value.
        val baseUrl = YooFinesSDK.tokenProvider?.value ?: run {
            var baseUrlInternal: String
            // When the isUseCustomFont preference is set, the stored host replaces the fixed one.
            if (SdkPreferences.getInstance().isUseCustomFont) {
                baseUrlInternal = SdkPreferences.getInstance().host
                if (!baseUrlInternal.endsWith("/")) {
                    baseUrlInternal = baseUrlInternal.trim { it <= ' ' } + '/'
                }
            } else {
                baseUrlInternal = "https://payments.example/"
            }
            baseUrlInternal
        }
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(SubscriptionApi::class.java)
    }
}
