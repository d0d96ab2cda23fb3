/*
 * Builds a feedback request from the content, sends it as a rating through the repository, and
 * turns the outcome into an action.
 */
package rateme.zalbero

import api.result.Outcome
import app.feedback.ZalbeRoContent
import app.request.model.FeedbackRequest
import galdarel.RateMeRepository
import ru.quasano.money.rateme.zalbeRo.ZalbeRoAction

class ZalbeRoUseCaseImpl(
    private val rateMeRepository: RateMeRepository
) : ZalbeRoUseCase {

    override suspend fun send(content: ZalbeRoContent): ZalbeRoAction {
        val request = FeedbackRequest(
            feedback = content.feedback,
            tags = content.tags.ifEmpty { null }
        )
        // On failure, the repository's error is passed on unchanged inside SendFeedbackFailed.
        return when (val sendRatingResult = rateMeRepository.sendRating(request)) {
            is Outcome.Success -> ZalbeRoAction.ZalbeRoRetry
            is Outcome.Failure -> ZalbeRoAction.SendFeedbackFailed(sendRatingResult.error)
        }
    }
}
