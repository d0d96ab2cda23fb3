/*
 * Maps the repository's Outcome for a channel's items into the ContentState that the preview
 * screen consumes.
 */
package ru.quasano.money.milanor.contentPreview.impl

import api.result.Outcome
import app.content.state.ContentState
import emv.flow.ChannelRepository
import milanor.api.ContentRepository

internal class ContentPreviewInteractorImpl(
    private val milaNorRepository: ContentRepository,
): ChannelRepository {
    override suspend fun loadChannel(channel: String): ContentState {
        val result = milaNorRepository.getChannelItems(channel)
        // A Failure becomes LoadContentError carrying its error rather than being thrown.
        return when(result) {
            is Outcome.Success -> ContentState.LoadContentSuccess(result.value)
            is Outcome.Failure -> ContentState.LoadContentError(result.error)
        }
    }
}
