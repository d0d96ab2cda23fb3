/*
 * Shows the optional subtitle of a questionnaire in a body text view.
 */
package questionnaire.view

import ru.evtatia.sdk.gui.widget.text.TextBodyView

internal class SubtitleViewHolder(
    val textView: TextBodyView
) : QuestionnaireViewHolder<QuestionnaireViewItem.SubtitleItem>(textView) {
    fun bind(item: QuestionnaireViewItem.SubtitleItem) {
        textView.text = item.subtitle
    }
}
