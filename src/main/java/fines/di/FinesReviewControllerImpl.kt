/*
 * Turns fines review triggers into emissions on a PublishSubject that reviewRequests exposes.
 * Flags set by the two mark methods are consumed by completeReviewCheck. scheduleReview decides,
 * at subscription time, whether to emit after a delay, using a persisted preference and an
 * in-memory flag. Every emission passes through initFinesSdk.
 */
package fines.di

import app.checkout.SdkPreferences
import fines.finesdata.FinesData
import rx.Completable
import rx.Observable
import rx.subjects.PublishSubject
import java.util.concurrent.TimeUnit

internal class FinesReviewControllerImpl(
    private val preference: SdkPreferences
) : FinesReviewController {

    /**
     * Set to true only when scheduleReview finishes without a timer; it stays false on the delayed
     * path.
     */
    private var reviewScheduled = false
    private var reviewRequested = false
    private var reviewDeferred = false
    private val reviewRequestSubject = PublishSubject.create<Unit>()

    /**
     * A PublishSubject, so a subscriber misses any emission made before it subscribes.
     */
    override fun reviewRequests(): Observable<Unit> = reviewRequestSubject

    override fun completeReviewCheck() {
        // Either flag yields exactly one emission, and both flags are then cleared so the next
        // check starts fresh.
        if (reviewDeferred || reviewRequested) {
            initFinesSdk()
        }
        reviewDeferred = false
        reviewRequested = false
    }

    override fun markPendingReview() {
        reviewDeferred = true
    }

    override fun markReviewDeferred() {
        reviewRequested = true
    }

    override fun prepareFinesSdk() {
        initFinesSdk()
    }

    override fun scheduleReview(finesData: FinesData): Completable {
        // Defer runs the check on subscription, not when scheduleReview is called.
        return Completable.defer {
            // The first completed load only records isFinesLoaded. A later load with at least one
            // fine waits DIALOG_DELAY_SECONDS (3 s) and then emits.
            if (!reviewScheduled && finesData.done) {
                if (!preference.isFinesLoaded) {
                    preference.isFinesLoaded = true
                } else if (!hasEmptyCharges(finesData)) {
                    return@defer Completable.timer(DIALOG_DELAY_SECONDS, TimeUnit.SECONDS)
                        .doOnCompleted { scheduleReviewRequest() }
                }
                reviewScheduled = true
            }
            Completable.complete()
        }
    }

    /**
     * Returns true when at least one driver or vehicle fine list has entries, and false when every
     * list is empty or both maps are empty.
     */
    private fun hasEmptyCharges(finesData: FinesData): Boolean = finesData.driverFines
        .values
        .any { it.isNotEmpty() } ||
        finesData.vehicleFines
            .values
            .any { it.isNotEmpty() }

    /**
     * Runs when the delay timer completes, on the timer's scheduler thread.
     */
    private fun scheduleReviewRequest() {
        initFinesSdk()
    }

    /**
     * Emits a review request to the subscribers of [reviewRequests].
     */
    private fun initFinesSdk() {
        reviewRequestSubject.onNext(Unit)
    }

    companion object {
        private const val DIALOG_DELAY_SECONDS = 3L
    }
}
