/*
 * Story events: questionnaire answers, article push, a view with optional seconds, skip, finish
 * and dismiss.
 */
package milanor

sealed class StoriesEvent {

    data class ProgressQuestionnaire(
        val questionId: String,
        val answersIds: List<String>
    ) : StoriesEvent()

    /**
     * articleId is private, so only the generated equals, hashCode and toString use it.
     */
    data class PushArticle(
        private val articleId: String
    )  : StoriesEvent()

    data class View(
        val spendTimeSecond: Int? = null
    ) : StoriesEvent()

    object Skip : StoriesEvent()

    object Finish : StoriesEvent()

    object Dismiss : StoriesEvent()

}
