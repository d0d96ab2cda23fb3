/*
 * Posts a notification that opens a wallet payment's confirmation URL, but only for accounts the
 * AccountRepository still holds an encrypted account for. send formats the merchant name and
 * amount into the text, builds a tap intent through createIntent and createPendingIntent, and adds
 * a delete intent carrying the same message-derived tag and id. Once the notification is posted,
 * it sends an analytics event for checkout URLs. One shared instance comes from Factory.
 */
package app.push.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import androidx.core.app.NotificationCompat

import app.resources2.R
import app.push.integration.WalletNavigator
import app.datetime.format.CurrencyFormatter

import account2.AccountRepository

import analytics4.AnalyticsListener
import analytics4.trackEvent

import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.push_notifications.messages.DismissNotificationService
import ru.quasano.money.push_notifications.messages.NotificationHelper
import ru.quasano.money.push_notifications.messages.channel.AppChannels
import ru.quasano.money.push_notifications.messages.model.WalletPaymentConfirmMessage
import util.intent.canHandleIntent

/**
 * Class responsible for showing notifications asking to confirm wallet payments.
 *
 */
internal class ConfirmationPaymentNotificationRenderer private constructor(private val pushIntegration: WalletNavigator,
                                                                           private val accountManagerIntegration: AccountRepository,
                                                                           private val analyticsSender: AnalyticsListener
) : PushNotifier<WalletPaymentConfirmMessage>() {

    private val amountFormatter = CurrencyFormatter()

    /**
     * Builds a VIEW intent for the confirmation URL, limited to the package WalletNavigator
     * reports as the client id. If parsing yields no Uri or no activity resolves the intent,
     * setClass points it at the app's activity, and the URL stays as data.
     */
    private fun createIntent(context: Context, message: WalletPaymentConfirmMessage): Intent {
        return Intent().apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            data = Uri.parse(message.confirmationUrl)
            action = Intent.ACTION_VIEW
            setPackage(pushIntegration.getClientId())
            // fall back to the app's own activity when nothing can open the confirmation link
            if (data == null || !context.canHandleIntent(this)) {
                setClass(context, pushIntegration.getActivityClass())
            }
        }
    }

    private fun createPendingIntent(context: Context, message: WalletPaymentConfirmMessage, id: Int): PendingIntent {
        val intent = createIntent(context, message)

        // The request code is message.hashCode(), so different messages get separate
        // PendingIntents unless their hashes collide.
        return PushNotifier.IntentFactory.getActivityPendingIntent(
                context,
                PushNotifier.IntentFactory.wrapContentIntent(context, message.account, DismissNotificationService.buildNotificationTag(message), id, intent),
                message.hashCode()
        )
    }

    private fun formatText(context: Context, message: WalletPaymentConfirmMessage): String {
        val amount = amountFormatter.formatFractional(
            message.amount,
            YmCurrency(currencyCode = message.currency.alphaCode),
            2
        )

        // expandTemplate puts the merchant name in ^1 and the formatted amount in ^2 of the string
        // resource.
        return TextUtils.expandTemplate(context.getString(R.string.push_notification_confirmation_text), message.merchantName, amount).toString()
    }

    private fun trackKassaPush(url: String) {
        // Only URLs containing this checkout path fire receivedKassaPush; any other URL sends
        // nothing.
        if (url.contains("checkout/payments/v2/contract")) {
            analyticsSender.trackEvent("receivedKassaPush")
        }
    }

    override fun send(context: Context, message: WalletPaymentConfirmMessage, id: Int) {
        // With no encrypted account for this accountId, nothing is shown and no analytics event is
        // sent.
        if (accountManagerIntegration.getEncryptedAccount(message.accountId) == null) {
            return
        }

        val notificationTag = DismissNotificationService.buildNotificationTag(message)

        val dismissIntent = PushNotifier.IntentFactory.createDismissIntent(context, message.accountId, notificationTag, id)
        // The delete intent's request code is the account hash plus the id, e.g. 10 + 3 = 13. Int
        // addition wraps on overflow, and different pairs can give the same code.
        val requestCode = message.accountId.hashCode() + id
        val text = formatText(context, message)

        val notification = NotificationHelper.createNotificationBuilder(context, AppChannels.buildChannelId("transactions", message.account))
                .setContentTitle(context.getString(R.string.app_confirm_name))
                .setContentText(text)
                .setContentIntent(createPendingIntent(context, message, id))
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setDeleteIntent(PushNotifier.IntentFactory.getServicePendingIntent(context, dismissIntent, requestCode))
                .build()
        // Posted under the same tag and id that the delete intent carries.
        NotificationHelper.showNotification(context, notificationTag, id, notification)

        // Runs only after showNotification returns, so an exception there skips tracking.
        trackKassaPush(message.confirmationUrl)
    }

    companion object Factory {

        @Volatile
        private var instance: ConfirmationPaymentNotificationRenderer? = null

        /**
         * Same double-checked singleton: arguments are used only on the first call.
         */
        fun create(pushIntegration: WalletNavigator, accountManagerIntegration: AccountRepository, analyticsSender: AnalyticsListener): ConfirmationPaymentNotificationRenderer {
            return instance ?: synchronized(this) {
                instance ?: ConfirmationPaymentNotificationRenderer(pushIntegration, accountManagerIntegration,
                        analyticsSender).also {
                    instance = it
                }
            }
        }
    }
}
