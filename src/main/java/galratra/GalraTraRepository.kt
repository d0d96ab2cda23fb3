package galratra

import api.result.Outcome
import marketing.survey.GetAvailablePollResponseModel
import marketing.survey.PollAnswer
import ru.quasano.money.galraTra.model.PollIdentifier
import ru.quasano.money.galraTra.model.PollType

/**
 * Poll operations; every call returns an Outcome, so failures come back as values instead of
 * thrown exceptions.
 */
interface GalraTraRepository {

    /**
     * sends poll answer
     *
     * @param answer selected answer
     * @param pollType poll type
     */
    suspend fun submitAnswer(answer: PollAnswer, pollType: PollType): Outcome<Unit>

    /**
     * skips poll
     *
     * @param pollIdentifier poll identifier
     * @param pollType poll type
     */
    suspend fun skipPoll(pollIdentifier: PollIdentifier, pollType: PollType): Outcome<Unit>

    /**
     * gets available poll
     */
    suspend fun getActivePoll(): Outcome<GetAvailablePollResponseModel>
}
