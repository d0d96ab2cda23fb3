/*
 * Suspending poll calls: load the current poll, load one by identifier and type, or submit an
 * answer, each returning a SurveyAction.
 */
package survey

import marketing.survey.PollAnswer
import ru.quasano.money.galraTra.impl.SurveyAction
import ru.quasano.money.galraTra.model.PollIdentifier
import ru.quasano.money.galraTra.model.PollType

interface SurveyInteractor {

	suspend fun loadCurrentPoll(): SurveyAction

	suspend fun loadPoll(pollIdentifier: PollIdentifier, pollType: PollType): SurveyAction

	suspend fun submitAnswer(pollAnswer: PollAnswer, pollType: PollType): SurveyAction

}
