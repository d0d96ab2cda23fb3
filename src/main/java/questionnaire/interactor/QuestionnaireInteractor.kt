/*
 * Turns questionnaire input into repository events and answer list updates. sendAnswer reports the
 * chosen answer IDs as a progress event. selectAnswer flips tick flags on a copy of the answer
 * list and returns it as an UpdateContent action, or returns Dismiss when the ID is not in the
 * list.
 */
package questionnaire.interactor

import questionnaire.state.QuestionnaireAction
import ru.quasano.money.milanor.questionnaires.domain.Answer
import milanor.StoriesEvent
import milanor.api.ContentRepository

internal class QuestionnaireInteractor(private val repository: ContentRepository) : QuestionnaireActions {

    override suspend fun sendAnswer(
        contentId: String,
        questionId: String,
        answersIds: List<String>
    ) {
        repository.sendUserAction(
            contentId = contentId,
            event = StoriesEvent.ProgressQuestionnaire(
                questionId = questionId,
                answersIds = answersIds
            )
        )
    }

    override suspend fun selectAnswer(
        answerId: String,
        answers: List<Answer>,
        isMultiSelect: Boolean
    ): QuestionnaireAction {
        // Find the selected answer by its ID. If the answer is not found, return a
        // QuestionnaireAction.Dismiss action.
        val selected = answers.find { it.id == answerId } ?: return QuestionnaireAction.Dismiss
        val answerIndex = answers.indexOf(selected)
        val updated = if (isMultiSelect) {
            answers.toMutableList().apply {
                set(answerIndex, selected.copy(ticked = !selected.ticked))
            }
        } else {
            selectSingle(answers, answerIndex, selected)
        }
        return QuestionnaireAction.UpdateContent(updated)
    }

    private fun selectSingle(answers: List<Answer>, index: Int, selected: Answer): List<Answer> {
        val updated = answers.toMutableList()
        // Ticking an unticked answer unticks every other one; for example, ticks [true, false,
        // false] with index 2 become [false, false, true].
        if (!selected.ticked) {
            answers.forEachIndexed { i, answer ->
                updated[i] = answer.copy(ticked = i == index)
            }
        } else {
            // Choosing the answer that is already ticked unticks it and leaves the rest unchanged,
            // so a single-select list can end up with nothing ticked.
            updated[index] = selected.copy(ticked = false)
        }
        return updated
    }
}
