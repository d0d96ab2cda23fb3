/*
 * Builds a YmAccount from two network calls made through one ApiClient. The client receives the
 * access token at construction, so every later request carries it. fetchAccount requests the aux
 * token first and fetches account info only after that, then combines both with the stored tokens
 * and session data.
 */
package app.auth

import api.error.TechnicalFailure2
import api.result.Outcome
import app.auth2.types
import app.logging.YooLogger
import auth.flow.AccountInfoRequest
import auth.flow.AuthSessionInfo
import auth.flow.AuxTokenResponse
import auth.flow.AuxTokenResponse.AuxTokenRequest
import card.mcbp.PassportUid
import datetime.DateTime
import network.converter.ApiClient
import ru.quasano.money.account.YmAccount
import ru.quasano.money.account.models.AccountInfo

class NetworkAccountRepository(
    private val client: ApiClient,
    private val passportToken: String,
    private val accessToken: String,
    private val authManagerAccount: AuthSessionInfo
) : AccountRepository {

    init {
        client.setAccessToken(accessToken)
    }

    private fun fetchAccountInfo(): AccountInfo = client.execute(AccountInfoRequest())

    private fun fetchAuxInfo(): AuxTokenResponse = client.execute(AuxTokenRequest(types))

    override fun fetchAccount(regDate: DateTime?): Outcome<YmAccount> = try {
        // A null aux token ends the flow with TechnicalFailure2 before account info is requested.
        val auxToken = fetchAuxInfo().auxToken
        if (auxToken != null) {
            // The account is stamped with the current time as its auth date, and regDate is passed
            // through as given, possibly null.
            val account = YmAccount.Builder()
                .withAccountInfo(fetchAccountInfo())
                .withAccountName(authManagerAccount.timestamp.toString())
                .withLogin(authManagerAccount.token)
                .withPassportToken(passportToken)
                .withAccessToken(accessToken)
                .withAuxToken(auxToken)
                .withAuthDate(DateTime.now())
                .withRegDate(regDate)
                .withPassportUid(PassportUid(authManagerAccount.timestamp))
                .build()
            Outcome.Success(account)
        } else {
            Outcome.Failure(TechnicalFailure2())
        }
    } catch (e: Exception) {
        // Any exception from either request or the builder is logged under the Auth tag and
        // reported as TechnicalFailure2.
        YooLogger.warn(message = e.message, t = e, tag = "Auth")
        Outcome.Failure(TechnicalFailure2())
    }
}
