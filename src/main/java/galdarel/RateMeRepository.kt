/*
 * Sends two kinds of rating requests and reports only success or failure.
 */
package galdarel

import app.request.model.FeedbackRequest
import app.request.model.RateApplicationRequest
import api.result.Outcome

interface RateMeRepository {
    fun sendRating(request: FeedbackRequest): Outcome<Unit>
    fun sendFeedback(request: RateApplicationRequest): Outcome<Unit>
}
