/*
 * Turns content viewer requests into ContentAction values: getContentState compares ids without
 * I/O, and the suspend methods call the injected ContentRepository and map its Outcome to success
 * or failure actions.
 */
package ru.quasano.money.milanor.contentViewer.impl

import content.reactions.ContentReactionRepository
import ru.quasano.money.milanor.domain.ActiveReaction
import milanor.StoriesEvent
import milanor.api.ContentRepository
import milanor.state.ContentAction
import api.result.Outcome

class ContentViewerInteractorImpl constructor(private val repository: ContentRepository):
    ContentReactionRepository {

    /**
     * Equal ids give Dismiss, otherwise Refresh; "s1","s1" yields Dismiss and "s1","s2" yields
     * Refresh.
     */
    override fun getContentState(currentContentId: String, previousContentId: String): ContentAction {
        return if (currentContentId == previousContentId) {
            ContentAction.Dismiss
        } else {
            ContentAction.Refresh
        }
    }

    override suspend fun setReaction(contentId: String, reaction: ActiveReaction): ContentAction {
        // There is no else branch, so any added ActiveReaction value needs a mapping here.
        val userAction: StoriesEvent = when (reaction) {
            ActiveReaction.LIKE -> StoriesEvent.Skip
            ActiveReaction.DISLIKE -> StoriesEvent.Dismiss
        }
        // Only the outcome type matters, and the failure action carries contentId.
        return when (repository.sendUserAction(contentId, userAction)) {
            is Outcome.Success -> ContentAction.Refresh
            is Outcome.Failure -> ContentAction.SendReactionFail(contentId)
        }
    }

    override suspend fun loadContent(contentId: String): ContentAction {
        return when (val result = repository.getContent(contentId)) {
            is Outcome.Success -> ContentAction.LoadContentSuccess(result.value)
            is Outcome.Failure -> ContentAction.LoadContentError(result.error)
        }
    }
}
