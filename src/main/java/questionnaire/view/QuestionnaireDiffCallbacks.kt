/*
 * Tells the adapter's differ when two rows match.
 */
package questionnaire.view

import androidx.recyclerview.widget.DiffUtil

internal object QuestionnaireDiffCallbacks {

    /**
     * Identity and content use one test, so an answer whose selection flips counts as removed and
     * re-added rather than changed.
     */
    val diffCallback = object : DiffUtil.ItemCallback<QuestionnaireViewItem>() {
        override fun areItemsTheSame(
            oldItem: QuestionnaireViewItem,
            newItem: QuestionnaireViewItem
        ) = compareItems(oldItem, newItem)

        override fun areContentsTheSame(
            oldItem: QuestionnaireViewItem,
            newItem: QuestionnaireViewItem
        ) = compareItems(oldItem, newItem)
    }

    private fun compareItems(
        oldItem: QuestionnaireViewItem,
        newItem: QuestionnaireViewItem
    ): Boolean {
        return when {
            oldItem is QuestionnaireViewItem.AnswerSingleItem && newItem is QuestionnaireViewItem.AnswerSingleItem -> {
                // Answer rows match on id and selection only; a title change alone, for example,
                // is not seen as a difference.
                oldItem.id == newItem.id && oldItem.isSelected == newItem.isSelected
            }

            oldItem is QuestionnaireViewItem.AnswerMultiItem && newItem is QuestionnaireViewItem.AnswerMultiItem -> {
                oldItem.id == newItem.id && oldItem.isSelected == newItem.isSelected
            }

            else -> {
                // Other rows, and pairs of different classes, use data-class equality, so a title
                // row with new text is a different item.
                oldItem == newItem
            }
        }
    }
}
