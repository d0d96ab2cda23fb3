/*
 * Base type for push notifiers: each subclass implements send to post a notification for one
 * message type. The IntentFactory companion builds the intents they use. A content intent does not
 * launch its target directly; the target travels as an extra inside an intent for
 * NotificationTrampolineActivity, together with account, tag and id extras. Dismiss intents point
 * at DismissNotificationService and carry the same three extras.
 */
package app.push.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import kotlin.jvm.JvmStatic
import ru.quasano.money.push_notifications.messages.DismissNotificationService
import ru.quasano.money.push_notifications.messages.NotificationTrampolineActivity
import ru.quasano.money.push_notifications.messages.model.Message

abstract class PushNotifier<T : Message> {

    abstract fun send(context: Context, message: T, id: Int)

    companion object IntentFactory {

        // The receiving activity or service gets the account and the notification's tag and id
        // from these extras. The account and tag may be null here.
        private fun setMandatoryExtras(intent: Intent, account: String?, tag: String?, notificationId: Int): Intent {
            return intent
                .putExtra("ru.quasano.money.extra.ACCOUNT", account)
                .putExtra("ru.quasano.money.extra.NOTIFICATION_TAG", tag)
                .putExtra("ru.quasano.money.extra.NOTIFICATION_ID", notificationId)
        }

        // The trampoline activity receives the real target intent as an extra
        @JvmStatic
        fun wrapContentIntent(context: Context, account: String?, tag: String, id: Int, intent: Intent): Intent {
            // The CONTENT action is the only thing that tells this apart from the group wrapper;
            // the extras are identical.
            return setMandatoryExtras(createTrampolineIntent(context, "ru.quasano.money.action.CONTENT"), account, tag, id)
                .putExtra("ru.quasano.money.extra.INTENT", intent)
        }

        @JvmStatic
        fun createDismissIntent(context: Context, account: String, tag: String, notificationId: Int): Intent {
            val intent = Intent(context, DismissNotificationService::class.java)
                .setAction("ru.quasano.money.action.DELETE")
            return setMandatoryExtras(intent, account, tag, notificationId)
        }

        // Without @JvmStatic, Java callers must reach this through the IntentFactory instance.
        fun wrapGroupContentIntent(context: Context, account: String?, tag: String, id: Int, intent: Intent): Intent {
            return setMandatoryExtras(createTrampolineIntent(context, "ru.quasano.money.action.GROUP_CONTENT"), account, tag, id)
                .putExtra("ru.quasano.money.extra.INTENT", intent)
        }

        // PendingIntents match on request code and intent equality (action and component, not
        // extras). Under FLAG_UPDATE_CURRENT, a second wrapper with the same request code replaces
        // the earlier extras. FLAG_IMMUTABLE stops the receiver from filling in the intent.
        @JvmStatic
        fun getActivityPendingIntent(context: Context, intent: Intent, requestCode: Int): PendingIntent {
            return PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        // Uses the same flags and matching rules as the activity variant, but for a service
        // target.
        @JvmStatic
        fun getServicePendingIntent(context: Context, intent: Intent, requestCode: Int): PendingIntent {
            return PendingIntent.getService(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        private fun createTrampolineIntent(context: Context, action: String): Intent {
            return Intent(context, NotificationTrampolineActivity::class.java).setAction(action)
        }
    }
}
