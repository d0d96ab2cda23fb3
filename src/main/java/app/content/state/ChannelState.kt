/*
 * Models the state of one channel as loaded previews, an error, or loading, each carrying the
 * channel string.
 */
package app.content.state

import milanor.MilaNorPreview

sealed class ChannelState {

    data class Content(
        val channel: String,
        val previews: List<MilaNorPreview>
    ) : ChannelState()

    data class ChannelError(
        val channel: String
    ) : ChannelState()

    data class ChannelLoading(
        val channel: String,
    ) : ChannelState()

}
