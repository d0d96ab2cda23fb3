package milanor.state

import api.error.Failure2

/**
 * Every state carries contentId, so the id is kept across loading, error and content.
 */
internal sealed class ContentState {

    data class Content(
        val contentId: String,
        val content: ru.quasano.money.milanor.domain.Content,
    ) : ContentState()

    data class Error(
        val contentId: String,
        val failure: Failure2
    ) : ContentState()

    data class Loading(
        val contentId: String
    ) : ContentState()
}
