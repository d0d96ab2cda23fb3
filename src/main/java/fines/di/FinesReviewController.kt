/*
 * Contract for the fines review flow: callers mark review states, schedule a review from loaded
 * fines data, and observe the review requests that are emitted.
 */
package fines.di

import fines.finesdata.FinesData
import rx.Completable
import rx.Observable

interface FinesReviewController {
    fun reviewRequests(): Observable<Unit>
    fun completeReviewCheck()
    fun markPendingReview()
    fun markReviewDeferred()
    fun prepareFinesSdk()
    fun scheduleReview(finesData: FinesData): Completable
}
