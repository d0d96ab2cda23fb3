package surveynetwork

import api.result.Outcome
import retrofit2.http.Body
import retrofit2.http.POST
import ru.quasano.money.galraTra.api.models.SubmitResultRequest
import ru.quasano.money.galraTra.api.models.TrackDisplayedRequest

/**
 * First version of the poll API: sends the answer to a poll and reports that a poll was shown.
 * The calls block, so they must not run on the main thread; the response body is not read.
 */
interface GalraTraNetwork {

    /**
     * Sends the answer to a poll.
     *
     * @param request poll, location and answer
     */
    @POST("feedback/v1/poll/submit-result")
    fun submitResult(@Body request: SubmitResultRequest): Outcome<Unit>

    /**
     * Reports that a poll was shown.
     *
     * @param request poll type, poll and location
     */
    @POST("feedback/v1/poll/track-displayed")
    fun trackDisplayed(@Body request: TrackDisplayedRequest): Outcome<Unit>
}
