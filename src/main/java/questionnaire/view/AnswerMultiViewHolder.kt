/*
 * Binds a multi-select answer row: shows its title and checked state, and reports the answer id to
 * the shared listener on tap.
 */
package questionnaire.view

import ru.evtatia.sdk.gui.widgetV2.list.ItemCheckView

internal class AnswerMultiViewHolder(
    val checkView: ItemCheckView,
    private val listener: AnswerClickListener
) : QuestionnaireViewHolder<QuestionnaireViewItem.AnswerMultiItem>(checkView) {
    fun bind(item: QuestionnaireViewItem.AnswerMultiItem) {
        checkView.apply {
            setText(item.title)
            isChecked = item.isSelected
            // The listener is replaced on every bind, so a recycled view always reports the id of
            // the item it currently shows.
            setOnClickListener { listener.onClick(item.id) }
        }
    }
}
