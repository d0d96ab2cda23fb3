/*
 * Builds the Retrofit client for the Marker interface and returns the SubscriptionApiFactory
 * instance; neither method keeps state in this class.
 */
package app.api.di

import app.fines.di2.CallAdapterFactoryProvider
import app.marker.Marker
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.quasano.sdk.fines.YooFinesSDK
import subscription.api.SubscriptionApi
import subscription.api.SubscriptionApiFactory

class FinesServiceProvider {

    fun createFinesApi(
        httpClient: OkHttpClient,
        gson: Gson
    ): Marker {
        // The base URL is read from YooFinesSDK.tokenProvider on each call, so a value set later
        // only applies to the next createFinesApi; when the provider or its value is null, the
        // built-in default is used.
        val baseUrl =
            YooFinesSDK.tokenProvider?.value
                ?: "https://fines.example/"

        return Retrofit
            .Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
            .addCallAdapterFactory(CallAdapterFactoryProvider.create())
            .build()
            .create(Marker::class.java)
    }

    fun getFinesBridge(): SubscriptionApi {
        return SubscriptionApiFactory.getInstance()
    }
}
