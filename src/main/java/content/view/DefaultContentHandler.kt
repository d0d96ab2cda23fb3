/*
 * Handles content by sending a Finish stories event for its id to the content repository,
 * suspending until sendUserAction returns.
 */
package content.view

import milanor.StoriesEvent
import milanor.api.ContentRepository

internal class DefaultContentHandler(
    private val repository: ContentRepository
) : ContentHandler {

    override suspend fun handleContent(contentId: String) {
        repository.sendUserAction(
            contentId = contentId,
            event = StoriesEvent.Finish
        )
    }
}
