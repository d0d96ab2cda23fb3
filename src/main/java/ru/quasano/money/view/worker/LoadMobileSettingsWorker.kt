/*
 * Downloads the mobile application settings from the server and copies them into the local
 * SettingsStore as a WorkManager job. loadMobileSettings asks the ApiGateway for the settings, and
 * only a GetMobileApplicationSettingsSuccessResponse is written to the store. Any other response
 * makes WorkManager retry. doWork logs any exception and fails the job. The factory takes both the
 * gateway and the store from SettingsApiFeatureComponentHolder's component.
 */
package ru.quasano.money.view.worker

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import api.gateway.ApiGateway
import app.logging.AppLogger
import app.settings.menu.SettingsStore
import settings.GetMobileApplicationSettingsSuccessResponse
import ru.quasano.money.App
import ru.quasano.money.settings_api.di.SettingsApiFeatureComponentHolder
import app.mainmenu.MainMenuButtonMapper

@StabilityInferred(parameters = 0)
class LoadMobileSettingsWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val mobileSettingsApi: ApiGateway,
    private val mobileApplicationSettingsCache: SettingsStore
) : Worker(context, workerParams) {

    private fun loadMobileSettings(): Result {
        val response = mobileSettingsApi.getAccountInfo()
        return if (response is GetMobileApplicationSettingsSuccessResponse) {
            // The current account's id is saved with the settings and is null when the account
            // manager has no current account. When the response has no theme, the night mode and
            // theme are passed on as null.
            mobileApplicationSettingsCache.setAccountId(App.getAccountManager().currentAccount?.accountId)
            mobileApplicationSettingsCache.setNightMode(response.theme?.nightMode)
            mobileApplicationSettingsCache.setTheme(response.theme?.selectedTheme)

            // only a complete set of three buttons is stored
            response.mainMenuButtons.takeIf { it.size == 3 }?.let { buttons ->
                mobileApplicationSettingsCache.setMenuOrder(buttons.map { with(MainMenuButtonMapper) { it.toCategoryId() }.toString() })
            }

            // Success is returned even when the button list is skipped. Example: a list of two
            // buttons leaves the previously stored menu order unchanged.
            Result.success()
        } else Result.retry()
    }

    override fun doWork(): Result {
        return try {
            loadMobileSettings()
        } catch (e: Exception) {
            AppLogger.error("LoadMobileSettings", "Configuration loading failed", e)
            Result.failure()
        }
    }

    @StabilityInferred(parameters = 0)
    class LoadMobileSettingsWorkerFactory : WorkerFactory() {
        override fun createWorker(
            appContext: Context,
            workerClassName: String,
            workerParameters: WorkerParameters
        ): ListenableWorker {
            // Both dependencies come from the same component, and workerClassName is not
            // inspected.
            val holder = SettingsApiFeatureComponentHolder
            return LoadMobileSettingsWorker(
                context = appContext,
                workerParams = workerParameters,
                mobileSettingsApi = holder.component.router(),
                mobileApplicationSettingsCache = holder.component.store()
            )
        }
    }
}
