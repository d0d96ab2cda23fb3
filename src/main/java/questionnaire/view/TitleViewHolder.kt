/*
 * Shows the questionnaire title in a title text view.
 */
package questionnaire.view

import ru.evtatia.sdk.gui.widget.text.TextTitle2View

internal class TitleViewHolder(
    val titleView: TextTitle2View,
) : QuestionnaireViewHolder<QuestionnaireViewItem.TitleItem>(titleView) {
    fun bind(item: QuestionnaireViewItem.TitleItem) {
        titleView.text = item.title
    }
}
