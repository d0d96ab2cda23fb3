/*
 * Forwards each rating request to GaldaRel. It keeps a failure as it is but drops any success
 * payload.
 */
package galdarel

import feedback2.GaldaRel
import app.request.model.FeedbackRequest
import app.request.model.RateApplicationRequest
import api.result.Outcome

internal class RateMeRepositoryImpl(
    private val galdaRel: GaldaRel
) : RateMeRepository {

    override fun sendRating(request: FeedbackRequest): Outcome<Unit> {
        // sendRating goes through GaldaRel's sendFeedback. The Failure is returned unchanged, so
        // callers see the original error.
        return when (val outcome = galdaRel.sendFeedback(request)) {
            is Outcome.Success -> Outcome.Success(Unit)
            is Outcome.Failure -> outcome
        }
    }

    override fun sendFeedback(request: RateApplicationRequest): Outcome<Unit> {
        // sendFeedback goes through GaldaRel's rateApp, with the same success and failure mapping
        // as sendRating.
        return when (val outcome = galdaRel.rateApp(request)) {
            is Outcome.Success -> Outcome.Success(Unit)
            is Outcome.Failure -> outcome
        }
    }
}
