/*
 * Implements the survey repository over two poll APIs. Answers and skipped polls go to the first
 * network client, and the available polls are fetched from the second. Each method builds its
 * request from the domain identifiers and poll type and runs inside execute. Each returns an
 * Outcome, and response bodies are dropped where only success matters.
 */
package ru.quasano.money.galraTra.repository

import api.error.TechnicalFailure
import api.result.Outcome

import marketing.survey.GetAvailablePollResponseModel
import marketing.survey.PollAnswer
import marketing.survey.toAvailablePollModel
import marketing.survey.toPollTypeApi

import galratra.GalraTraRepository

import surveynetwork.GalraTraNetwork

import ru.quasano.money.client.api.errors.exception.execute
import ru.quasano.money.galraTra.api.models.PollAnswerApi
import ru.quasano.money.galraTra.api.models.SubmitResultRequest
import ru.quasano.money.galraTra.api.models.TrackDisplayedRequest
import ru.quasano.money.galraTra.model.PollIdentifier
import ru.quasano.money.galraTra.model.PollType
import ru.evtatia.sdk.feedback_api.api.PollApi
import ru.evtatia.sdk.feedback_api.model.GetAvailablePollRequest
import ru.evtatia.sdk.feedback_api.model.PollTypeApi

class ApiRepositoryImpl(
    private val pollV1Api: GalraTraNetwork,
    private val pollV2Api: PollApi
) : GalraTraRepository {

    /**
     * pollDisplayId and location come from the answer's identifier, the same pair that skipPoll
     * sends.
     */
    override suspend fun submitAnswer(answer: PollAnswer, pollType: PollType): Outcome<Unit> {
        return execute {
            val request = SubmitResultRequest(
                pollDisplayId = answer.pollIdentifier.pollDisplayId,
                location = answer.pollIdentifier.location.locationName,
                answer = PollAnswerApi(
                    pollTypeApi = pollType.toPollTypeApi(),
                    score = answer.score,
                    comment = answer.comment
                )
            )
            // The response body is dropped, failures are passed on unchanged
            when (val result = pollV1Api.submitResult(request)) {
                is Outcome.Success -> Outcome.Success(Unit)
                is Outcome.Failure -> result
            }
        }
    }

    /**
     * A skip sends no score or comment. It is reported only through a trackDisplayed request built
     * from the same identifier fields as submitAnswer.
     */
    override suspend fun skipPoll(pollIdentifier: PollIdentifier, pollType: PollType): Outcome<Unit> {
        return execute {
            val request = TrackDisplayedRequest(
                pollTypeApi = pollType.toPollTypeApi(),
                pollDisplayId = pollIdentifier.pollDisplayId,
                location = pollIdentifier.location.locationName
            )
            // As in submitAnswer, success is reduced to Unit and a failure is returned as it came.
            when (val result = pollV1Api.trackDisplayed(request)) {
                is Outcome.Success -> Outcome.Success(Unit)
                is Outcome.Failure -> result
            }
        }
    }

    override suspend fun getActivePoll(): Outcome<GetAvailablePollResponseModel> {
        return execute {
            // Only B2C_NPS and CSI polls are requested, so other poll types are never asked for
            // here.
            val request = GetAvailablePollRequest(
                pollTypes = listOf(
                    PollTypeApi.B2C_NPS,
                    PollTypeApi.CSI
                )
            )
            // The first branch maps the response body to the domain model. The second turns the
            // other case into a fresh TechnicalFailure, so any error detail from the API is not
            // passed on.
            pollV2Api.pollGetAvailablePollPost(request).fold(
                { result, _ -> result.toAvailablePollModel() },
                { Outcome.Failure(TechnicalFailure()) }
            )
        }
    }
}
