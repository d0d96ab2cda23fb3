/*
 * Declares suspending calls that load content by id, list a channel's previews and report a
 * stories event, each returning an Outcome.
 */
package milanor.api

import api.result.Outcome
import ru.quasano.money.milanor.domain.Content
import milanor.MilaNorPreview
import milanor.StoriesEvent

interface ContentRepository {

    suspend fun getContent(contentId: String): Outcome<out Content>

    suspend fun getChannelItems(channel: String): Outcome<out List<MilaNorPreview>>

    suspend fun sendUserAction(contentId: String, event: StoriesEvent): Outcome<Unit>
}
