/*
 * Models loading one content item, keyed by its content id, as loading, loaded with content, or
 * failed with a failure.
 */
package milanor.state

import api.error.Failure2

sealed class ContentState {

    data class ContentLoaded(
        val contentId: String,
        val content: ru.quasano.money.milanor.domain.Content,
    ) : ContentState()

    data class ContentError(
        val contentId: String,
        val failure: Failure2
    ) : ContentState()

    data class ContentLoading(
        val contentId: String
    ) : ContentState()
}
