/*
 * Builds the Retrofit implementation of LicensePlateMigrationApi on top of the OkHttpClient and
 * Gson that the caller supplies.
 */
package licenseplates

import app.fines.di2.CallAdapterFactoryProvider
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.quasano.sdk.fines.YooFinesSDK

class LicensePlateApiProvider {

    fun createLicensePlateApi(httpClient: OkHttpClient, gson: Gson): LicensePlateMigrationApi {
        val tokenProvider = YooFinesSDK.tokenProvider
        // Uses the SDK token provider's value as the base URL when there is one, and otherwise
        // falls back to a fixed host. Retrofit rejects a base URL whose path does not end in "/".
        val host: String = tokenProvider?.value ?: "https://wallet.example/"
        return Retrofit.Builder()
                .baseUrl(host)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(CallAdapterFactoryProvider.create())
                .build().create(LicensePlateMigrationApi::class.java)
    }

}
