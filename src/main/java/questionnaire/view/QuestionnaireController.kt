/*
 * Rebuilds the whole row list of a questionnaire screen and pushes it into the adapter. Each call
 * clears the list, then adds title, optional subtitle, question and one answer row per answer in
 * the given order, the row kind set by isMultiSelect.
 */
package questionnaire.view

import android.annotation.SuppressLint
import ru.quasano.money.milanor.questionnaires.domain.Answer

internal class QuestionnaireController(
    val adapter: QuestionnaireAdapter
) {
    private val items = mutableListOf<QuestionnaireViewItem>()

    @SuppressLint("NotifyDataSetChanged")
    fun showQuestionnaire(
        title: String,
        subtitle: String?,
        questionText: String,
        answers: List<Answer>,
        isMultiSelect: Boolean
    ) {
        // Starts from an empty list, so nothing from an earlier questionnaire stays.
        items.clear()
        items.add(QuestionnaireViewItem.TitleItem(title))
        subtitle?.let { items.add(QuestionnaireViewItem.SubtitleItem(it)) }
        items.add(QuestionnaireViewItem.QuestionItem(questionText))
        answers.forEach { answer ->
            if (isMultiSelect) {
                items.add(
                    QuestionnaireViewItem.AnswerMultiItem(
                        id = answer.id,
                        title = answer.title,
                        isSelected = answer.ticked
                    )
                )
            } else {
                items.add(
                    QuestionnaireViewItem.AnswerSingleItem(
                        id = answer.id,
                        title = answer.title,
                        isSelected = answer.ticked
                    )
                )
            }
        }
        // The same list object is passed on every call, and ListAdapter ignores a submit of the
        // list it already holds, so notifyDataSetChanged is what forces a redraw.
        adapter.submitList(items)
        adapter.notifyDataSetChanged()
    }
}
