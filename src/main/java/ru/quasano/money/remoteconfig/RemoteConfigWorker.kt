/*
 * A WorkManager worker that fetches remote configuration in the background. A success body is
 * handed to RemoteConfigState.updateConfig, the same path the repository uses for its own fetch.
 * The nested factory supplies the injected dependencies that the default WorkManager construction
 * cannot provide.
 */
package ru.quasano.money.remoteconfig

import account.AccountProvider
import account.prefs.AppPreferences
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.logging.AppLogger
import app.remoteconfig.RemoteConfigState
import remoteconfig.RemoteConfigApi
import remoteconfig2.ConfigLoadingSuccessResponse

internal class RemoteConfigWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val remoteConfigService: RemoteConfigApi,
    private val remoteConfigRepository: RemoteConfigState,
    private val accountProvider: AccountProvider,
    private val prefs: AppPreferences
) : Worker(context, workerParams) {

    /**
     * Any exception, such as a network error or a missing account, is logged and reported as
     * failure rather than retry.
     */
    override fun doWork(): Result {
        return try {
            fetchRemoteConfig()
        } catch (ex: Exception) {
            AppLogger.error("RemoteConfig", "Configuration loading failed", ex)
            Result.failure()
        }
    }

    /**
     * The Bearer header is added only when the current account preference is non-empty. In that
     * case a null account throws, and doWork catches it.
     */
    private fun fetchRemoteConfig(): Result{
        val callResult =  remoteConfigService.fetchWalletIndieConfig(
            if (prefs.currentAccountPreference().value.isNullOrEmpty()) null else "Bearer ${accountProvider.account!!.accessToken}"
        ).execute().body()

        return if (callResult is ConfigLoadingSuccessResponse) {
            // The Outcome is ignored, so the worker reports success even when updateConfig
            // returned Failure.
            remoteConfigRepository.updateConfig(callResult)
            Result.success()
        } else {
            Result.failure()
        }
    }

    class RemoteConfigWorkerFactory(
        private val remoteConfigService: RemoteConfigApi,
        private val remoteConfigRepository: RemoteConfigState,
        private val accountManager: AccountProvider,
        private val prefs: AppPreferences
    ) : WorkerFactory() {

        /**
         * workerClassName is not checked, so any requested worker class gets a RemoteConfigWorker.
         */
        override fun createWorker(
            appContext: Context,
            workerClassName: String,
            workerParameters: WorkerParameters
        ): ListenableWorker {
            return RemoteConfigWorker(
                appContext,
                workerParameters,
                remoteConfigService,
                remoteConfigRepository,
                accountManager,
                prefs
            )
        }
    }

}
