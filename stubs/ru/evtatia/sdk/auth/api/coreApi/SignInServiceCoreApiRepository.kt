/*
 * Stand-in for the auth SDK's core API: asks the sign-in service at the money host for this installation's identifier
 * (POST /auth-sdk/installation, `{"installation_id": …}` in the answer). Without a money host the identifier is a
 * failed result.
 */
package ru.evtatia.sdk.auth.api.coreApi

import java.io.IOException
import java.net.HttpURLConnection
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import ru.evtatia.sdk.auth.api.model.NetworkConnectionFailure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure

/**
 * The core API of the sign-in service at [moneyHost], asked with [httpClient] as [userAgent].
 */
class SignInServiceCoreApiRepository(
    private val moneyHost: String?,
    private val userAgent: String,
    private val httpClient: OkHttpClient
) : CoreApiRepository {

    /**
     * A new identifier from the service: no connection is a [NetworkConnectionFailure], any answer without one a
     * [TechnicalFailure].
     */
    override val installationIdentifier: Result<String>
        get() {
            moneyHost ?: return Result.failure(TechnicalFailure())
            val request = Request.Builder()
                .url("$moneyHost/auth-sdk/installation")
                .header("User-Agent", userAgent)
                .post(FormBody.Builder().build())
                .build()
            return try {
                httpClient.newCall(request).execute().use { response ->
                    if (response.code == HttpURLConnection.HTTP_OK) {
                        Result.success(JSONObject(response.body!!.string()).getString("installation_id"))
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
