/*
 * Closed set of row kinds a questionnaire screen shows; the adapter's exhaustive when statements
 * rely on it being sealed.
 */
package questionnaire.view

internal sealed class QuestionnaireViewItem {

    data class TitleItem(val title: String) : QuestionnaireViewItem()

    data class SubtitleItem(val subtitle: String) : QuestionnaireViewItem()

    data class QuestionItem(val text: String) : QuestionnaireViewItem()

    /**
     * Multi- and single-select answers hold the same fields but are distinct classes, giving
     * separate view types.
     */
    data class AnswerMultiItem(
        val id: String,
        val title: String,
        val isSelected: Boolean
    ) : QuestionnaireViewItem()

    data class AnswerSingleItem(
        val id: String,
        val title: String,
        val isSelected: Boolean
    ) : QuestionnaireViewItem()
}
