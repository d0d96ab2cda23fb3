/*
 * Stand-in for the auth SDK's account API: asks the sign-in service at the money host (GET /auth-sdk/account with the
 * token as a bearer) for the account that a token belongs to. The service's answer is the account, or 401 for a
 * token it did not issue.
 */
package ru.evtatia.sdk.auth.api.account

import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import ru.evtatia.sdk.auth.api.account.model.ServiceType
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.model.InvalidTokenFailure
import ru.evtatia.sdk.auth.api.model.NetworkConnectionFailure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure

/**
 * The accounts of the sign-in service at [moneyHost], asked with [httpClient].
 */
class SignInServiceAccountRepository(
    private val moneyHost: String,
    private val httpClient: OkHttpClient
) : AccountRepository {

    /**
     * The account of [token]: 401 is an [InvalidTokenFailure], no connection a [NetworkConnectionFailure] and any
     * other answer that is no account a [TechnicalFailure].
     */
    override suspend fun account(token: String): Result<UserAccount> = withContext(Dispatchers.IO) {
        val request = Request.Builder()
            .url("$moneyHost/auth-sdk/account")
            .header("Authorization", "Bearer $token")
            .build()
        try {
            httpClient.newCall(request).execute().use { response ->
                when (response.code) {
                    HttpURLConnection.HTTP_OK -> Result.success(JSONObject(response.body!!.string()).toUserAccount())
                    HttpURLConnection.HTTP_UNAUTHORIZED -> Result.failure(InvalidTokenFailure)
                    else -> Result.failure(TechnicalFailure())
                }
            }
        } catch (e: IOException) {
            Result.failure(NetworkConnectionFailure(e.message))
        } catch (e: JSONException) {
            Result.failure(TechnicalFailure())
        }
    }
}

/**
 * The account that the sign-in service describes in this object: `uid`, `display_name`, `phone`, `email` (each
 * absent when the account has none) and the names of its `services`. The service keeps no avatar.
 */
internal fun JSONObject.toUserAccount(): UserAccount = UserAccount(
    uid = getString("uid"),
    displayName = UserAccount.Field(textOrNull("display_name")),
    avatar = UserAccount.Avatar(null),
    phone = UserAccount.Field(textOrNull("phone")),
    email = UserAccount.Field(textOrNull("email")),
    services = optJSONArray("services")?.let { names -> (0 until names.length()).map(names::getString) }.orEmpty()
        .mapNotNull { name -> ServiceType.entries.firstOrNull { it.name == name } }
        .map(UserAccount::Service)
)

private fun JSONObject.textOrNull(name: String): String? = if (isNull(name)) null else getString(name)
