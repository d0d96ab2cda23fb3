package emv.flow

import app.content.state.ContentState

internal interface ChannelRepository {
    /**
     * Suspends; the resulting ContentState is the only result channel.
     */
    suspend fun loadChannel(channel: String): ContentState
}
