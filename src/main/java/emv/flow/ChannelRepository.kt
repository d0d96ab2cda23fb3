/*
 * Loads content for a named channel by suspending, and returns the resulting ContentState.
 */
package emv.flow

import app.content.state.ContentState

interface ChannelRepository {
    suspend fun loadChannel(channel: String): ContentState
}
