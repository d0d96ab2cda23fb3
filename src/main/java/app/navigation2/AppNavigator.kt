/*
 * Implements WalletNavigator for the app by turning each request from the push integration into
 * one of three things: an Intent for one of the app's activities, an in-app broadcast, or a value
 * from an app-wide singleton. The class holds no state of its own, so its methods can be called in
 * any order; each one reads App, EvtaTia or AccountService at call time. Several intents carry
 * string extra keys with two different prefixes, and those keys must match exactly what the
 * receiving activities and broadcast receivers read.
 */
package app.navigation2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.push.integration.WalletNavigator
import okhttp3.OkHttpClient
import ru.quasano.money.App
import ru.quasano.money.EvtaTia
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.auth.AccountService
import ru.quasano.money.auth.model.TokenType
import ru.quasano.money.entryPoint.presentation.EntryPointActivity
import ru.quasano.money.identification.IdentificationStatusesActivity
import ru.quasano.money.offers.list.all.presentation.AllOffersActivity
import ru.quasano.money.valreRa.ValreRaActivity
import ru.quasano.money.pfm.CalraTecActivity
import ru.quasano.money.push_notifications.messages.model.AuthenticationMessage
import ru.quasano.money.result.details.DetailsResultActivity
import ru.quasano.money.result.details.model.OperationIds
import ru.quasano.money.transfers.addFunds.AddFundsListActivity
import ru.quasano.money.transfers.me2me.confirmation.accept.presentation.Me2MeTransferToAnotherBankAcceptanceActivity
import ru.quasano.money.view.WalletActivity
import java.math.BigDecimal

class AppNavigator : WalletNavigator {

    /**
     * Reads the flag from the metrics store on every call, so a change in the store's limits takes
     * effect without recreating this navigator.
     */
    override fun isEnabled(): Boolean {
        return App.getMetricsStore().limits.featureEnabled
    }

    override fun createPinIntent(context: Context): Intent {
        return app.chat.createIntent(context)
    }

    /**
     * Hands out the image client held by EvtaTia's instance rather than building a new
     * OkHttpClient per call.
     */
    override fun getHttpClient(): OkHttpClient {
        return EvtaTia.requireInstance().imageHttpClient
    }

    /** The app's own package, which the intents of its notifications name. */
    override fun getClientId(): String {
        return App.getInstance().packageName
    }

    override fun createWalletActivityIntent(context: Context, bundle: Bundle?): Intent {
        return WalletActivity.createIntent(context, args = bundle)
    }

    override fun createProfileIntent(context: Context): Intent {
        return CalraTecActivity.createIntent(context)
    }

    /**
     * The action string is the only thing that sets this apart from createHomeIntent, which calls
     * plain createIntent on the same activity.
     */
    override fun createTopUpIntent(context: Context): Intent {
        return IdentificationStatusesActivity.createActionIntent(
            context,
            "ru.quasano.money.action.SHOW_SIMPLIFIED_IDENTIFICATION"
        )
    }

    /**
     * Also the target of createCardIssueIntent, so changing the class returned here moves that
     * intent too.
     */
    override fun getActivityClass(): Class<*> {
        return EntryPointActivity::class.java
    }

    override fun createCampaignIntent(
        context: Context,
        campaignId: String,
        referrerInfo: ReferrerInfo
    ): Intent {
        // AllOffersActivity.newIntent takes the referrer before the campaign id, the reverse of
        // this method's parameter order.
        return AllOffersActivity.newIntent(context, referrerInfo, campaignId)
    }

    override fun createSupportIntent(context: Context): Intent {
        return AddFundsListActivity.createIntent(context)
    }

    /**
     * Delivered as an in-app broadcast, not an activity start; the message travels as the
     * "ru.quasano.money.extra.MESSAGE" extra.
     */
    override fun handleAuthMessage(message: AuthenticationMessage) {
        App.broadcastInternally(
            Intent("ru.quasano.money.action.RECEIVED_NOTIFICATION_AUTHORIZATION")
                .putExtra("ru.quasano.money.extra.MESSAGE", message)
        )
    }

    override fun createCardIssueIntent(context: Context): Intent {
        // Built from getActivityClass() with a single true boolean extra under the
        // "ru.yandex.money" prefix; no other data is attached.
        return Intent(context, getActivityClass()).apply {
            putExtra("ru.yandex.money.extra.OPEN_OPERATION_HISTORY", true)
        }
    }

    override fun createDetailsResultActivityIntent(
        context: Context,
        operationId: String,
        referrerInfo: ReferrerInfo,
        isRepeatDetails: Boolean,
        additionalPaymentParameters: Map<String, String>?
    ): Intent {
        // The raw operation id is wrapped in OperationIds, while the other arguments, including a
        // null payment-parameter map, pass through unchanged.
        return DetailsResultActivity.createOperationDetailsIntent(
            context,
            OperationIds(operationId), referrerInfo,
            isRepeatDetails,
            additionalPaymentParameters
        )
    }

    override fun createCardDetailsIntent(context: Context, cardId: String): Intent {
        // The card id is nested in an arguments Bundle beside a screen number; both extra keys use
        // the "ru.yandex.money" prefix while the inner key uses "ru.quasano.money", so keys must match
        // exactly what the entry point reads.
        return Intent(context, EntryPointActivity::class.java).apply {
            // The inner Bundle is created fresh per call, so each intent carries only this card
            // id.
            val arguments = Bundle().apply {
                putString("ru.quasano.money.extra.PUSH_CARD_ID", cardId)
            }

            putExtra("ru.yandex.money.extra.SCREEN", 3)
            putExtra("ru.yandex.money.extra.ARGUMENTS", arguments)
        }
    }

    /**
     * Returns whatever AccountService.getAccountInfoWithToken returns for this account and token.
     */
    override fun exchangeToken(context: Context, accountId: String, token: String): String {
        return AccountService.getAccountInfoWithToken(context, accountId, token)
    }

    override fun logMessageTag(messageTag: String) {
        // Sends the tag as an in-app broadcast on the close-operation-confirmation action under
        // the MESSAGE_TAG extra, and starts no activity.
        App.broadcastInternally(
            Intent("ru.quasano.money.action.CLOSE_OPERATION_CONFIRMATION_ACTIVITY")
                .putExtra("ru.quasano.money.extra.MESSAGE_TAG", messageTag)
        )
    }

    /**
     * Uses createIntent; createAuthMessageIntent below uses createImmediateIntent on the same activity.
     */
    override fun createAuthConfirmIntent(
        context: Context,
        message: AuthenticationMessage,
        referrer: String,
    ): Intent {
        return ValreRaActivity.createIntent(
            context,
            message,
            referrer
        )
    }

    override fun createAuthMessageIntent(
        context: Context,
        message: AuthenticationMessage,
        referrer: String
    ): Intent {
        return ValreRaActivity.createImmediateIntent(context, message, referrer)
    }

    override fun createHomeIntent(context: Context): Intent {
        return IdentificationStatusesActivity.createIntent(context)
    }

    override fun createPaymentIntent(
        context: Context,
        bankId: String,
        amount: BigDecimal,
        currencyCode: String,
        requestId: String,
        tokenRequired: TokenType
    ): Intent {
        // Forwards all six values in the same order; the amount stays a BigDecimal and
        // tokenRequired a TokenType, so no conversion happens here.
        return Me2MeTransferToAnotherBankAcceptanceActivity.createIntent(
            context,
            bankId,
            amount,
            currencyCode,
            requestId,
            tokenRequired
        )
    }
}
