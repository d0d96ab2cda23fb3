/*
 * Interface that a caller implements to build Android Intents for screens and to supply shared
 * services: the activity class, a client id, an OkHttp client, token exchange, an enabled check
 * and tag logging. Each create method takes a Context and returns an Intent, leaving the starting
 * of it to the caller.
 */
package app.push.integration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import okhttp3.OkHttpClient
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.auth.model.TokenType
import ru.quasano.money.push_notifications.messages.model.AuthenticationMessage
import java.math.BigDecimal

interface WalletNavigator {

    /**
     * bundle defaults to null, so callers may leave out extras.
     */
    fun createWalletActivityIntent(context: Context, bundle: Bundle? = null): Intent

    /**
     * isRepeatDetails defaults to false and additionalPaymentParameters to null, so callers may
     * omit both.
     */
    fun createDetailsResultActivityIntent(context: Context, operationId: String, referrerInfo: ReferrerInfo, isRepeatDetails: Boolean = false,
                                          additionalPaymentParameters: Map<String, String>? = null): Intent

    fun createAuthConfirmIntent(context: Context, message: AuthenticationMessage, referrer: String): Intent

    fun createCampaignIntent(context: Context, campaignId: String, referrerInfo: ReferrerInfo): Intent

    fun getActivityClass() : Class<*>

    fun handleAuthMessage(message: AuthenticationMessage)

    fun exchangeToken(context: Context, accountId: String, token: String): String

    fun isEnabled(): Boolean

    fun logMessageTag(messageTag: String)

    fun getClientId(): String

    fun getHttpClient(): OkHttpClient

    fun createAuthMessageIntent(context: Context, message: AuthenticationMessage, referrer: String): Intent

    fun createProfileIntent(context: Context): Intent

    fun createPinIntent(context: Context): Intent

    fun createHomeIntent(context: Context): Intent

    fun createTopUpIntent(context: Context): Intent

    fun createCardIssueIntent(context: Context): Intent

    fun createSupportIntent(context: Context): Intent

    fun createCardDetailsIntent(context: Context, cardId: String): Intent

    /**
     * The amount is a BigDecimal, so decimal values stay exact; the currency code comes as a
     * separate string, and the required TokenType is passed along with it.
     */
    fun createPaymentIntent(
        context: Context,
        bankId: String,
        amount: BigDecimal,
        currencyCode: String,
        requestId: String,
        tokenRequired: TokenType
    ) : Intent
}
