/*
 * Lazily builds one CreditsApi from the current session's money API base URL and the authorized
 * HTTP client. It caches that instance until reset clears it, so the next getApi call rebuilds it
 * with whatever session and client are current then.
 */
package app.credits

import kotlin.jvm.JvmStatic
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.quasano.money.App
import ru.quasano.money.EvtaTia

object CreditsApiProvider {
    private var cachedApi: CreditsApi? = null

    @JvmStatic
    fun reset() {
        cachedApi = null
    }

    fun getApi(): CreditsApi {
        if (cachedApi == null) {
            val httpClient: OkHttpClient = EvtaTia.requireInstance().authorizedHttpClient
            cachedApi = Retrofit.Builder()
                    .baseUrl("${App.getSessionProvider().current.moneyApi}/wallet-credits/v1/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient)
                    .build().create(CreditsApi::class.java)
        }
        // cachedApi is a mutable property and cannot be smart-cast, so checkNotNull supplies the
        // non-null type.
        return checkNotNull(cachedApi)
    }
}
