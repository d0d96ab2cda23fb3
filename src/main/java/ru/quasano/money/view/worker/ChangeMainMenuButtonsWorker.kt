/*
 * Sends the user's chosen main-menu buttons to the server as a WorkManager job. The caller stores
 * the buttons' enum ordinals under "selected_buttons" in the input data. applySelectedButtons
 * turns those ordinals back into MainMenuButton values, builds a request and hands it to the
 * ApiGateway. A success response ends the job as success, and any other response ends it as retry.
 * doWork logs any exception and ends the job as failure. The nested factory exists because the
 * worker needs an ApiGateway argument, which a reflection-based default factory cannot supply.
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
import settings.PostMobileApplicationMainMenuButtonsRequest
import settings.PostMobileApplicationMainMenuButtonsSuccessResponse
import ru.quasano.money.settings_api.api.model.MainMenuButton
import ru.quasano.money.settings_api.di.SettingsApiFeatureComponentHolder

@StabilityInferred(parameters = 0)
class ChangeMainMenuButtonsWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val mobileSettingsApi: ApiGateway
) : Worker(context, workerParams) {

    /**
     * Missing or empty input returns failure, so the job is not retried. An ordinal outside
     * MainMenuButton.values() throws, and doWork turns that into failure. Example: input [0, 2]
     * gives the first and third enum constants, in that order.
     */
    private fun applySelectedButtons() : Result {

        val selectedButtons = inputData.getIntArray("selected_buttons")?.let {
            arrayListOf<MainMenuButton>().apply {
                it.forEach { index ->
                    add(MainMenuButton.values()[index])
                }
            }
        }

        if (selectedButtons?.isNotEmpty() != true) {
            return Result.failure()
        }

        val request = PostMobileApplicationMainMenuButtonsRequest(mainMenuButtons = selectedButtons)
        // Any response other than the success type returns retry, so WorkManager reschedules the
        // job under its backoff policy.
        return when (mobileSettingsApi.sendTransferRequest(request)) {
            is PostMobileApplicationMainMenuButtonsSuccessResponse -> Result.success()
            else -> Result.retry()
        }
    }

    override fun doWork(): Result {
        return try {
            applySelectedButtons()
        } catch (e: Exception) {
            AppLogger.error("ChangeMainMenuButtons", "Configuration loading failed", e)
            Result.failure()
        }
    }

    @StabilityInferred(parameters = 0)
    class ChangeMainMenuButtonsWorkerFactory : WorkerFactory() {
        /**
         * workerClassName is not inspected, so this factory builds a ChangeMainMenuButtonsWorker
         * for any class name it receives.
         */
        override fun createWorker(
            appContext: Context,
            workerClassName: String,
            workerParameters: WorkerParameters
        ): ListenableWorker {
            return ChangeMainMenuButtonsWorker(
                context = appContext,
                workerParams = workerParameters,
                mobileSettingsApi = SettingsApiFeatureComponentHolder.component.router()
            )
        }
    }
}
