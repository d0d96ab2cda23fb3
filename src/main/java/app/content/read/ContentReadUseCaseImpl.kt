/*
 * Marks content read by sending a StoriesEvent.View user action for the id to the repository.
 */
package app.content.read

import milanor.api.ContentRepository
import milanor.StoriesEvent

class ContentReadUseCaseImpl(
    private val repository: ContentRepository
) : ContentReadUseCase {

    override suspend fun markRead(contentId: String) {
        // Any failure from the repository reaches the caller.
        repository.sendUserAction(contentId, StoriesEvent.View())
    }

}
