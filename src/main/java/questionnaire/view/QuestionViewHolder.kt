/*
 * Shows the question text of a questionnaire in a body text view.
 */
package questionnaire.view

import ru.evtatia.sdk.gui.widget.text.TextBodyView

internal class QuestionViewHolder(
    val textView: TextBodyView,
) : QuestionnaireViewHolder<QuestionnaireViewItem.QuestionItem>(textView) {
    fun bind(item: QuestionnaireViewItem.QuestionItem) {
        textView.text = item.text
    }
}
