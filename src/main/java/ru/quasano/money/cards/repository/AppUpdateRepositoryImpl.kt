/*
 * Turns the Play Core update-info task into a suspending check. `execute` resumes with `Success`
 * only when the store reports an update as available. It resumes with a `TechnicalFailure` both
 * when no update is available and when the lookup itself fails.
 */
package ru.quasano.money.cards.repository

import cards.issuing.CardsSyncAction
import api.error.TechnicalFailure
import api.result.Outcome
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.UpdateAvailability
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class AppUpdateRepositoryImpl(
    private val appUpdateManager: AppUpdateManager
) : CardsSyncAction {

    /**
     * The coroutine stays suspended until one of the two listeners fires, and each listener path
     * resumes it once.
     */
    override suspend fun execute(): Outcome<Unit> = suspendCoroutine { continuation ->
        appUpdateManager.appUpdateInfo.also { task ->
            task.addOnSuccessListener { appUpdateInfo ->
                // availability status 2 means an update is available
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    continuation.resume(Outcome.Success(Unit))
                } else {
                    continuation.resume(Outcome.Failure(TechnicalFailure()))
                }
            }.addOnFailureListener {
                continuation.resume(Outcome.Failure(TechnicalFailure()))
            }
        }
    }
}
