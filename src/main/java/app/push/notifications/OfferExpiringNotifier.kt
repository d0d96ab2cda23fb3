/*
 * Posts an "offer will expire" notification for an account that the account repository knows. send
 * skips the message when no encrypted account is stored for it. Otherwise it opens the campaign
 * screen when the navigator reports enabled, or the wallet screen when it does not. The
 * notification goes on the account's "tips" channel and is posted under a tag built from the
 * message plus the given id. One shared instance is created lazily through getOrCreate.
 */
package app.push.notifications

import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import account2.AccountRepository
import app.push.integration.WalletNavigator
import app.resources2.StringResources
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.push_notifications.messages.DismissNotificationService
import ru.quasano.money.push_notifications.messages.NotificationHelper
import ru.quasano.money.push_notifications.messages.channel.AppChannels
import ru.quasano.money.push_notifications.messages.model.OfferWillExpireMessage

class OfferExpiringNotifier private constructor(
    private val integration: WalletNavigator,
    private val ymAccountManager: AccountRepository
) : PushNotifier<OfferWillExpireMessage>() {
    override fun send(context: Context, message: OfferWillExpireMessage, id: Int) {
        // A null encrypted account ends the call without posting anything.
        if (ymAccountManager.getEncryptedAccount(message.account) == null) {
            return
        }
        // The same tag goes into the trampoline extras and into showNotification, so both refer to
        // the same notification.
        val tag = DismissNotificationService.buildNotificationTag(message)
        // The campaign intent needs the message's campaign id and marks its referrer as
        // "offerPagePush"; the wallet fallback needs neither.
        val intent = if (integration.isEnabled()) {
            integration.createCampaignIntent(context, message.getCampaignId(), ReferrerInfo("offerPagePush"))
        } else {
            integration.createWalletActivityIntent(context)
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The request code is message.hashCode(), so equal messages share and update one
        // PendingIntent.
        val actIntent = IntentFactory.getActivityPendingIntent(
            context,
            IntentFactory.wrapContentIntent(context, message.account, tag, id, intent),
            message.hashCode()
        )
        val notificationText = context.getString(StringResources.notification_offer_will_expire)
        // The channel id is built per account, so each account has its own "tips" channel.
        val notification = NotificationHelper.createNotificationBuilder(
            context,
            AppChannels.buildChannelId("tips", message.account)
        )
            .setContentTitle(context.getString(StringResources.notification_title))
            .setContentText(notificationText)
            .setContentIntent(actIntent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationText))
            .build()
        NotificationHelper.showNotification(context, tag, id, notification)
    }

    companion object {
        @Volatile
        private var instance: OfferExpiringNotifier? = null
        fun getOrCreate(
            pushNotificationsIntegration: WalletNavigator,
            ymAccountManagerIntegration: AccountRepository
        ): OfferExpiringNotifier {
            // The first caller's dependencies are kept; arguments from later calls are ignored.
            return instance ?: synchronized(this) {
                instance ?: OfferExpiringNotifier(pushNotificationsIntegration, ymAccountManagerIntegration)
                    .also { instance = it }
            }
        }
    }
}
