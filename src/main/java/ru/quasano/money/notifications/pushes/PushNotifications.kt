/*
 * Schedules and cancels push-subscription work through WorkManager and picks the push token to
 * use, trying Firebase before Huawei services. Subscription arguments are one shared Empty entry
 * plus one entry per account. Each argument is enqueued as unique work named from its account id,
 * or from globalUser, so cancelling by account id targets the same work. Storage wraps a private
 * preferences file and takes its availability checks and token getters as lambdas, with defaults
 * that call the Google and Huawei libraries directly.
 */
package ru.quasano.money.notifications.pushes

import android.content.Context
import account.prefs.PreferenceStore
import androidx.annotation.WorkerThread
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.logging.AppLogger
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.api.HuaweiApiAvailability
import ru.quasano.money.account.YmAccount

object PushNotifications {

    @JvmStatic
    fun toSubscribeArguments(users: List<YmAccount>): List<SubscribeMoneyPushWorker.Arguments> {
        // For accounts A and B the result is [Empty, A, B]; an empty list still yields [Empty], so
        // the global subscription is always included.
        return listOf(SubscribeMoneyPushWorker.Arguments.Empty) +
                users.map { SubscribeMoneyPushWorker.Arguments.fromAccount(it) }
    }

    @WorkerThread
    @JvmStatic
    fun subscribeUsers(workManager: WorkManager, users: Set<SubscribeMoneyPushWorker.Arguments>) {
        AppLogger.debug("Push Notifications", "subscribing users...")
        AppLogger.debug("Push Notifications", "queue size: ${users.size}")

        // Each enqueue uses REPLACE on a name tied to the argument, so subscribing an account
        // again replaces its earlier work instead of queueing a second copy.
        users.forEach { data ->
            enqueueSubscription(workManager, data)
        }
    }

    /**
     * The defaults close over context, and callers may pass their own lambdas instead. The default
     * getFirebaseToken ignores its sender argument, so every FCM sender gets the same token.
     */
    class Storage @JvmOverloads constructor(
        context: Context,
        val isFirebaseServicesAvailable: () -> Boolean = {
            val gmsApiAvailabilityCode = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context)
            (gmsApiAvailabilityCode == com.google.android.gms.common.ConnectionResult.SUCCESS).also {
                if (!it) {
                    AppLogger.debug(
                        Companion::class.simpleName,
                        "GooglePlayServices not available, " +
                                "com.google.android.gms.common.ConnectionResult = " +
                                gmsApiAvailabilityCode
                    )
                }
            }
        },
        val getFirebaseToken: (Sender.Type.FCM) -> String? = {
            FirebaseMessaging.getInstance().token.result
        },
        val isHuaweiServicesAvailable: () -> Boolean = {
            val hmsApiAvailabilityCode = HuaweiApiAvailability.getInstance()
                .isHuaweiMobileServicesAvailable(context)
            (hmsApiAvailabilityCode == com.huawei.hms.api.ConnectionResult.SUCCESS).also {
                if (!it) {
                    AppLogger.debug(
                        Companion::class.simpleName,
                        "HuaweiMobileServices not available, " +
                                "com.huawei.hms.api.ConnectionResult = " +
                                hmsApiAvailabilityCode
                    )
                }
            }
        },
        val getHuaweiToken: (Sender.Type.HMS) -> String? = { sender ->
            val storage = HmsMessagingServiceImpl.HmsTokenStore.create(context)
            var token = storage.getToken(sender)
            if (token.isNullOrBlank()) {
                // When no token is stored for this sender, each app id in sender.value is asked in
                // order, and the first non-blank token is used; that token is not written back to
                // storage.
                for (appId in sender.value) {
                    val storedToken = HmsInstanceId.getInstance(context).getToken(appId)
                    AppLogger.debug(
                        "Push Notifications",
                        "HmsInstanceId.getInstance(context).getToken($appId): $storedToken"
                    )
                    if (storedToken != null && !storedToken.isBlank()) {
                        token = storedToken
                        break
                    }
                }
                // If the token is still blank after every id, the calling thread sleeps 500 ms and
                // reads storage again, which picks up a token saved meanwhile, for example by
                // HmsTokenHelperImpl.initialize. The result may still be null or blank.
                if (token.isNullOrBlank()) {
                    // wait briefly, then read the stored token again
                    Thread.sleep(500)
                    token = storage.getToken(sender)
                }
            }
            token
        }
    ) : PreferenceStore(context.getSharedPreferences("PushNotificationsStorage", Context.MODE_PRIVATE)) {

        // Only one service is tried. If Firebase is available, its token is used, or null is
        // returned; Huawei is asked only when Firebase is unavailable. A blank HMS token is still
        // wrapped as Token2.HMS.
        fun tokenFor(sender: Sender): PushHandler.Token2? {
            return when {
                isFirebaseServicesAvailable() -> {
                    getFirebaseToken(sender.fcm)
                        ?.let { PushHandler.Token2.FCM(it) }
                }
                isHuaweiServicesAvailable() -> {
                    getHuaweiToken(sender.hms)
                        ?.let { PushHandler.Token2.HMS(it) }
                }
                else -> null
            }
        }

        // Uses the same order as tokenFor, but returns Sender.Mcbp's types in every case.
        fun getActiveSender(): Sender.Type? {
            return when {
                isFirebaseServicesAvailable() -> {
                    Sender.Mcbp.fcm
                }
                isHuaweiServicesAvailable() -> {
                    Sender.Mcbp.hms
                }
                else -> null
            }
        }

        // The companion has no members; Companion::class.simpleName, which is Companion, serves as
        // the log tag in the availability checks.
        companion object
    }

    @JvmStatic
    @WorkerThread
    fun unsubscribeUsers(
        workManager: WorkManager,
        vararg users: String
    ) {
        // distinct drops repeated ids, so each account's work is cancelled once, and listOfNotNull
        // drops any nulls passed in from Java callers.
        val accountIds = listOfNotNull(*users).distinct()
        AppLogger.debug("Push Notifications", "unsubscribe users...")
        AppLogger.debug("Push Notifications", "queue size: ${accountIds.size}")
        accountIds.forEach { accountId ->
            cancelSubscription(workManager, accountId)
        }
    }

    private fun enqueueSubscription(workManager: WorkManager, data: SubscribeMoneyPushWorker.Arguments) {
        val workerName = when (data) {
            // Empty maps to the fixed name globalUser, which cancelSubscription never builds
            // because it takes only account ids.
            SubscribeMoneyPushWorker.Arguments.Empty -> "globalUser"
            is SubscribeMoneyPushWorker.Arguments.MoneyUser -> data.accountId
        }
        workManager.beginUniqueWork(
            "SubscribePushNotifications_$workerName",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.Builder(SubscribeMoneyPushWorker::class.java)
                .setInputData(data.toData())
                .build()
        ).enqueue()
    }

    private fun cancelSubscription(workManager: WorkManager, accountId: String) {
        // This removes only work enqueued under the same SubscribePushNotifications_ name; no
        // unsubscribe work is enqueued here.
        workManager.cancelUniqueWork(
            "SubscribePushNotifications_$accountId",
        )
    }
}
