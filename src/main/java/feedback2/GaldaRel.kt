/*
 * Declares two POST endpoints of the feedback service, one for feedback and one for an app rating,
 * each returning an Outcome with no payload.
 */
package feedback2

import retrofit2.http.Body
import retrofit2.http.POST

import api.result.Outcome

import app.request.model.FeedbackRequest
import app.request.model.RateApplicationRequest

interface GaldaRel {
    @POST("feedback/v1/feedback")
    fun sendFeedback(@Body request : FeedbackRequest) : Outcome<Unit>

    @POST("feedback/v1/rate")
    fun rateApp(@Body request: RateApplicationRequest): Outcome<Unit>
}
