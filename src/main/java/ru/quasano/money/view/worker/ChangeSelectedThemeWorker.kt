/*
 * Sends the user's theme choice, night mode plus colour theme, to the server as a WorkManager job.
 * The input data holds two enum ordinals: "night_mode" for ThemeMode and "selected_theme" for
 * Theme. applySelectedTheme rebuilds a MobileApplicationTheme from them and posts it through the
 * ApiGateway. A success response completes the job, and any other response asks WorkManager to
 * retry. doWork logs any exception and fails the job. The nested factory supplies the gateway from
 * SettingsApiFeatureComponentHolder.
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
import settings.PostMobileApplicationSelectedThemeRequest
import settings.PostMobileApplicationSelectedThemeSuccessResponse
import ru.quasano.money.core.base.ThemeMode
import ru.quasano.money.settings_api.api.model.MobileApplicationTheme
import ru.quasano.money.settings_api.api.model.Theme
import ru.quasano.money.settings_api.di.SettingsApiFeatureComponentHolder
import ru.quasano.money.utils.toNightMode

@StabilityInferred(parameters = 0)
class ChangeSelectedThemeWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val mobileSettingsApi: ApiGateway
) : Worker(context, workerParams) {

    private fun applySelectedTheme() : Result {

        // -1 marks a missing key. Valid ordinals start at 0, so a stored 0 still passes the check
        // below.
        val nightMode = inputData.getInt("night_mode", -1)
        val selectedTheme = inputData.getInt("selected_theme", -1)

        if (nightMode == -1 || selectedTheme == -1) {
            return Result.failure()
        }

        // The night-mode ordinal goes through ThemeMode and then toNightMode, while selectedTheme
        // indexes Theme directly. An ordinal past either enum's end throws, and doWork turns that
        // into failure. Example: night_mode 1 and selected_theme 0 give the converted
        // ThemeMode.values()[1] and the first Theme constant.
        val request = PostMobileApplicationSelectedThemeRequest(
            theme = MobileApplicationTheme(
                nightMode = ThemeMode.values()[nightMode].toNightMode(),
                selectedTheme = Theme.values()[selectedTheme]
            )
        )
        return when (mobileSettingsApi.sendPaymentRequest(request)) {
            is PostMobileApplicationSelectedThemeSuccessResponse -> Result.success()
            else -> Result.retry()
        }
    }

    override fun doWork(): Result {
        return try {
            applySelectedTheme()
        } catch (e: Exception) {
            AppLogger.error("ChangeSelectedTheme", "Configuration loading failed", e)
            Result.failure()
        }
    }

    @StabilityInferred(parameters = 0)
    class ChangeSelectedThemeWorkerFactory : WorkerFactory() {
        override fun createWorker(
            appContext: Context,
            workerClassName: String,
            workerParameters: WorkerParameters
        ): ListenableWorker {
            // The gateway is taken from the component holder each time a worker is created, and
            // workerClassName is not inspected.
            return ChangeSelectedThemeWorker(
                context = appContext,
                workerParams = workerParameters,
                mobileSettingsApi = SettingsApiFeatureComponentHolder.component.router()
            )
        }
    }
}
