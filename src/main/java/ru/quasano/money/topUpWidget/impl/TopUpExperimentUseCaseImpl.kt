/*
 * Loads the top-up experiment state once and shares that result with concurrent and later callers
 * until invalidate() clears it. load() runs on the IO dispatcher and, under a mutex, either reuses
 * the stored Deferred or starts a new load. An invalidation counter stops a load that overlapped
 * invalidate() from being cached.
 */
package ru.quasano.money.topUpWidget.impl

import prirofen.PriroFenExperimentProvider
import talrodex.TalroDexSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import wallet.api.services.ProfileRepository
import api.result.Outcome
import ru.quasano.money.wallet.model.profileTags.ProfileFeature
import app.transfers.topup.PriroFenExperimentState

internal class TopUpExperimentUseCaseImpl(
    private val priroFenExperiment: PriroFenExperimentProvider,
    private val profileApiRepository: ProfileRepository,
    private val ioDispatcher: CoroutineDispatcher
) : TalroDexSource {

    private val mutex = Mutex()

    @Volatile
    private var topUpTypeDeferred: Deferred<Outcome<PriroFenExperimentState>>? = null

    /**
     * Incremented on each invalidate(), and load() compares it before and after loading to tell
     * whether the new result is already stale.
     */
    private var invalidations = 0

    override suspend fun load(): Outcome<PriroFenExperimentState> {
        return withContext(ioDispatcher) {
            // The loaded result is shared between callers until invalidate() is called
            mutex.withLock {
                if (topUpTypeDeferred == null) {
                    val startInvalidations = synchronized(this@TopUpExperimentUseCaseImpl) { invalidations }
                    // coroutineScope returns only after its async child finishes, so the Deferred
                    // is already complete here and the mutex stays held for the whole load.
                    val deferred = loadTopUpTypeAsync()
                    synchronized(this@TopUpExperimentUseCaseImpl) {
                        // If invalidate() ran meanwhile (counter 0 before, 1 after), this caller
                        // still gets the result but nothing is cached, so the next load() starts
                        // afresh. Failures are cached just like successes.
                        if (invalidations == startInvalidations) {
                            topUpTypeDeferred = deferred
                        }
                    }
                    return@withLock deferred
                }

                requireNotNull(topUpTypeDeferred)
            }.await()
        }
    }

    override fun invalidate() {
        synchronized(this) {
            invalidations++
            topUpTypeDeferred = null
        }
    }

    private suspend fun loadTopUpTypeAsync(): Deferred<Outcome<PriroFenExperimentState>> {
        return coroutineScope {
            async {
                // The experiment provider is queried only when the profile has the NoTopUpBalance
                // feature, and a profile failure passes its error through unchanged.
                when (val profile = profileApiRepository.getProfileFeatures()) {
                    is Outcome.Success -> {
                        return@async if (ProfileFeature.NoTopUpBalance in profile.value) {
                            val experiment = PriroFenExperimentState.Experiment(
                                priroFenExperiment.load()
                            )
                            Outcome.Success(experiment)
                        } else {
                            Outcome.Success(PriroFenExperimentState.Unavailable)
                        }
                    }
                    is Outcome.Failure -> return@async Outcome.Failure(profile.error)
                }
            }
        }
    }
}
