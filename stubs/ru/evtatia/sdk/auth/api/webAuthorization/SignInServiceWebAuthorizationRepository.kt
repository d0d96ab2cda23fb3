/*
 * Stand-in for the auth SDK's web authorization API: asks the sign-in service at the money host for the address that
 * opens a page signed in as an account (POST /auth-sdk/landing-url, form `account_id`, `url`; `{"landing_url": …}` in
 * the answer, or an error for an account it doesn't know).
 */
package ru.evtatia.sdk.auth.api.webAuthorization

import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import ru.evtatia.sdk.auth.api.model.NetworkConnectionFailure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure

/**
 * The web authorization of the sign-in service at [moneyHost], asked with [httpClient].
 */
class SignInServiceWebAuthorizationRepository(
    private val moneyHost: String,
    private val httpClient: OkHttpClient
) : WebAuthorizationRepository {

    /**
     * The service's landing address: no connection is a [NetworkConnectionFailure], any answer without one a
     * [TechnicalFailure].
     */
    override suspend fun getLandingUrl(accountId: String, url: String): Result<String> = withContext(Dispatchers.IO) {
        val request = Request.Builder()
            .url("$moneyHost/auth-sdk/landing-url")
            .post(FormBody.Builder().add("account_id", accountId).add("url", url).build())
            .build()
        try {
            httpClient.newCall(request).execute().use { response ->
                if (response.code == HttpURLConnection.HTTP_OK) {
                    Result.success(JSONObject(response.body!!.string()).getString("landing_url"))
                } else {
                    Result.failure(TechnicalFailure())
                }
            }
        } catch (e: IOException) {
            Result.failure(NetworkConnectionFailure(e.message))
        } catch (e: JSONException) {
            Result.failure(TechnicalFailure())
        }
    }
}
