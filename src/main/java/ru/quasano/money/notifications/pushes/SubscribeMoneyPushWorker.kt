/*
 * Registers this device's stored Money push token with the server as a WorkManager job, either for
 * one account or with no user. Arguments are written into the job's Data by toData and read back
 * in doWork by fromData, so both must use the same keys and marker. doWork sets the client's
 * access token, checks authorization, loads the token, and sends one subscribe request for all
 * Message.Type values. Bad input or an unauthorized user ends in failure. A missing token, an
 * unsuccessful response or any exception ends in retry.
 */
package ru.quasano.money.notifications.pushes

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import api.Response
import javax.inject.Provider
import api.error.TechnicalFailure2
import app.logging.AppLogger
import network.converter.ApiClient
import account.prefs.AppPreferences
import ru.quasano.money.account.YmAccount
import ru.quasano.money.push_notifications.messages.NotificationSubscribe
import ru.quasano.money.push_notifications.messages.model.Message

class SubscribeMoneyPushWorker(
    private val context: Context,
    workerParams: WorkerParameters,
    private val client: ApiClient,
    private val prefs: AppPreferences
) : CoroutineWorker(context, workerParams) {

    companion object {}

    /**
     * Empty subscribes without a user, while MoneyUser carries one account's id and access token.
     * MoneyUser equality needs both fields to match.
     */
    sealed class Arguments {
        object Empty : Arguments()
        class MoneyUser(val accountId: String, val accessToken: String) : Arguments() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is MoneyUser) return false
                if (accountId != other.accountId) return false
                if (accessToken != other.accessToken) return false
                return true
            }

            override fun hashCode(): Int {
                var result = accountId.hashCode()
                result = 31 * result + accessToken.hashCode()
                return result
            }

            override fun toString(): String {
                return "MoneyUser(accountId=$accountId, accessToken=$accessToken)"
            }
        }

        /**
         * Empty writes only the literal "account_id" under the account key and no token. fromData
         * checks for exactly that marker.
         */
        fun toData(): Data {
            return when (this) {
                Empty -> Data.Builder()
                    .putString(FIELD_ACCOUNT_ID, "account_id")
                    .build()
                is MoneyUser -> Data.Builder()
                    .putString(FIELD_ACCOUNT_ID, accountId)
                    .putString(FIELD_ACCESS_TOKEN, accessToken)
                    .build()
            }
        }

        companion object Parser {
            @JvmStatic
            fun fromAccount(account: YmAccount): MoneyUser {
                return MoneyUser(account.accountId, account.accessToken)
            }

            /**
             * Missing fields are named in the Failure. For example, account id "42" with no token
             * gives "fields not found [accessToken]".
             */
            fun fromData(data: Data): Response<Arguments> {
                val accountId = data.getString(FIELD_ACCOUNT_ID)
                val accessToken = data.getString(FIELD_ACCESS_TOKEN)
                // "account_id" stored as its own value marks the subscription without a user
                return if (accountId == "account_id") Response.Result(Empty)
                else if (accountId != null && accessToken != null) Response.Result(MoneyUser(accountId, accessToken))
                else {
                    Response.Failure(TechnicalFailure2("fields not found ${
                        listOfNotNull(
                            "accountId".takeIf { accountId == null },
                            "accessToken".takeIf { accessToken == null }
                        )
                    }"))
                }
            }
        }
    }

    /**
     * Input that fails to parse returns failure at once, with the error text stored under "err" in
     * the output Data.
     */
    override suspend fun doWork(): Result {
        val arguments = when (val r =
            Arguments.Parser.fromData(inputData)) {
            is Response.Result -> r.value
            is Response.Failure -> return Result.failure(
                Data.Builder()
                    .putString("err", r.error.toString())
                    .build()
            )
        }
        // This is null for Empty, so the log says "global user" and the client gets a null access
        // token.
        val subscribeMoneyUser = (arguments as? Arguments.MoneyUser)
        AppLogger.debug("Push Notifications Subscription", "subscribing user ${
            subscribeMoneyUser
                ?.accountId ?: "global user"
        }...")
        // This is set before the isAuthorized check so the check reflects this job's user.
        client.setAccessToken(
            subscribeMoneyUser?.accessToken
        )
        // Empty skips the authorization check entirely.
        if (arguments !is Arguments.Empty && !client.isAuthorized) {
            AppLogger.info("Push Notifications Subscription", "user not subscribed: not authorized")
            return Result.failure()
        }
        // Retry lets WorkManager run the job again under its backoff policy once a token may have
        // been stored.
        val token = PushNotifications.Storage(context).tokenFor(Sender.Money) ?: run {
            AppLogger.debug("Push Notifications Subscription", "push token not available now")
            return Result.retry()
        }
        try {
            // The request carries the installation id, the token value, a fixed scope string and a
            // client type picked by the token's subclass. It subscribes to every Message.Type.
            val message = client.execute(
                NotificationSubscribe.Request(
                    prefs.installationIdentifierPreference().value,
                    token.value,
                    "io.you.money",
                    when (token) {
                        is PushHandler.Token2.FCM -> NotificationSubscribe.Request.NotificationClientType.GOOGLE_CLOUD_MESSAGING
                        is PushHandler.Token2.HMS -> NotificationSubscribe.Request.NotificationClientType.HUAWEI_MESSAGING_SERVICE
                    },
                    Message.Type.values().asList()
                )
            )
            AppLogger.debug("Push Notifications Subscription", "response ready")
            // A response that is not successful is retried rather than failed.
            return if (message.isSuccess) {
                AppLogger.debug("Push Notifications Subscription", "user subscribed")
                Result.success()
            } else {
                AppLogger.warn("Push Notifications Subscription", "user not subscribed")
                Result.retry()
            }
        } catch (e: Exception) {
            AppLogger.warn("Push Notifications Subscription", "subscribe failed due to: ${e.message}", e)
            return Result.retry()
        }
    }

    class Factory(
        private val apiClient: Provider<ApiClient>,
        private val prefs: Provider<AppPreferences>
    ) : WorkerFactory() {
        /**
         * workerClassName is ignored, so this factory returns a SubscribeMoneyPushWorker for any
         * class name. A fresh ApiClient and AppPreferences are taken from the providers on each
         * call.
         */
        override fun createWorker(
            appContext: Context,
            workerClassName: String,
            workerParameters: WorkerParameters
        ): ListenableWorker? {
            return SubscribeMoneyPushWorker(appContext, workerParameters, apiClient.get(), prefs.get())
        }
    }
}

private const val FIELD_ACCESS_TOKEN = "access_token"
/**
 * This key's value is the same text that Empty writes as its marker.
 */
private const val FIELD_ACCOUNT_ID = "account_id"
