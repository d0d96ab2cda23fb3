/*
 * Stand-in for the auth SDK's session ticket API: asks the sign-in service at the money host for a new session ticket
 * (POST /auth-sdk/session-ticket) and for the secret of a ticket that the app holding the account has taken
 * (POST /auth-sdk/session-ticket/verify, `{"sessionTicket": …}`). The service answers the ticket or the secret, or an
 * error for a ticket it did not issue or that nobody took.
 */
package ru.evtatia.sdk.auth.api.sessionTicket

import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import ru.evtatia.sdk.auth.api.model.NetworkConnectionFailure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.sessionTicket.method.SessionTicketResponse
import ru.evtatia.sdk.auth.api.sessionTicket.method.SessionTicketVerifyRequest
import ru.evtatia.sdk.auth.api.sessionTicket.method.SessionTicketVerifyResponse

/**
 * The session tickets of the sign-in service at [moneyHost], asked with [httpClient].
 */
class SignInServiceSessionTicketRepository(
    private val moneyHost: String,
    private val httpClient: OkHttpClient
) : SessionTicketRepository {

    override suspend fun sessionTicket(): Result<SessionTicketResponse> =
        post("session-ticket", JSONObject()) { SessionTicketResponse(it.getString("sessionTicket")) }

    override suspend fun verify(request: SessionTicketVerifyRequest): Result<SessionTicketVerifyResponse> =
        post("session-ticket/verify", JSONObject().put("sessionTicket", request.sessionTicket)) {
            SessionTicketVerifyResponse(it.getString("secret"))
        }

    /**
     * Posts [body] to the service's [method] and reads its answer with [read]: no connection is a
     * [NetworkConnectionFailure], any answer but 200 with what [read] needs a [TechnicalFailure].
     */
    private suspend fun <T> post(method: String, body: JSONObject, read: (JSONObject) -> T): Result<T> =
        withContext(Dispatchers.IO) {
            val request = Request.Builder()
                .url("$moneyHost/auth-sdk/$method")
                .post(body.toString().toRequestBody("application/json".toMediaType()))
                .build()
            try {
                httpClient.newCall(request).execute().use { response ->
                    if (response.code == HttpURLConnection.HTTP_OK) {
                        Result.success(read(JSONObject(response.body!!.string())))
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
