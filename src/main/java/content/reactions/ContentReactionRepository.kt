/*
 * Content operations that each answer with a ContentAction. Setting a reaction and loading content
 * suspend, while getContentState does not.
 */
package content.reactions

import ru.quasano.money.milanor.domain.ActiveReaction
import milanor.state.ContentAction

interface ContentReactionRepository {
    suspend fun setReaction(contentId: String, reaction: ActiveReaction): ContentAction
    suspend fun loadContent(contentId: String): ContentAction
    fun getContentState(currentContentId: String, previousContentId: String): ContentAction
}
