package ru.quasano.money.cards.repository

import domain.AppUpdateRepository
import api.error.TechnicalFailure
import api.result.Outcome
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import t2.b_2

/**
 * Wraps the task-based update check in a coroutine, so the caller suspends until the task delivers
 * a result.
 */
internal class AppUpdateRepositoryImpl(
    private val appUpdateManager: b_2
) : AppUpdateRepository {

    override suspend fun getAppUpdateAvailability(): Outcome<Unit> = suspendCoroutine { continuation ->
        appUpdateManager.a().also { task ->
            task.c { appUpdateInfo ->
                // availability status 2 means an update is available
                if (appUpdateInfo.n() == 2) {
                    continuation.resume(Outcome.Success(Unit))
                } else {
                    // Any status other than 2 counts as failure, so only an available update
                    // yields Success.
                    continuation.resume(Outcome.Failure(TechnicalFailure()))
                }
            }.a {
                continuation.resume(Outcome.Failure(TechnicalFailure()))
            }
        }
    }
}
