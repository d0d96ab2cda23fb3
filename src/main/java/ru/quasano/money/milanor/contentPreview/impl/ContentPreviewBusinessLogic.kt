/*
 * Implements a channel preview state machine: the class is the transition function from the
 * current ChannelState and an incoming ContentState action to an Out with the next state and
 * follow-up work. invoke picks a handler by state subtype, and each handler branches on the
 * action. showState receives the new state, interactor.loadChannel starts a load for the same
 * channel, and pairs no handler accepts fall to Out.skip with source.
 */
package ru.quasano.money.milanor.contentPreview.impl

import app.content.state.ChannelState
import app.content.state.ContentEffect
import app.content.state.ContentState
import emv.flow.ChannelRepository
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

class ContentPreviewBusinessLogic(
    val showState: suspend (state: ChannelState) -> ContentState,
    val showEffect: suspend (effect: ContentEffect) -> Unit,
    val source: suspend () -> ContentState,
    val interactor: ChannelRepository
) : (ChannelState, ContentState) -> Out<ChannelState, ContentState> {

    /**
     * The when has no else, so it must cover every ChannelState subtype; a new subtype needs its
     * own branch here.
     */
    override fun invoke(state: ChannelState, action: ContentState): Out<ChannelState, ContentState> {
        return when (state) {
            is ChannelState.Content -> handleContent(state, action)
            is ChannelState.ChannelError -> handleError(state, action)
            is ChannelState.ChannelLoading -> handleLoading(state, action)
        }
    }

    private fun handleLoading(
        state: ChannelState.ChannelLoading,
        action: ContentState
    ): Out<ChannelState, ContentState> = when (action) {
        is ContentState.LoadContentSuccess -> {
            // A successful load leaves loading for Content, keeping the channel and taking
            // previews from the action.
            Out(ChannelState.Content(state.channel, action.previews)) {
                input { showState(this.state) }
            }
        }
        is ContentState.LoadContentError -> {
            Out(ChannelState.ChannelError(state.channel)) {
                input { showState(this.state) }
            }
        }
        else -> Out.skip(state, source)
    }

    private fun handleError(
        state: ChannelState.ChannelError,
        action: ContentState
    ): Out<ChannelState, ContentState> = when (action) {
        is ContentState.LoadContent -> {
            // Only LoadContent retries from the error state: it moves to loading for the same channel
            // and starts a reload.
            Out(ChannelState.ChannelLoading(state.channel)) {
                input { interactor.loadChannel(state.channel) }
                input { showState(this.state) }
            }
        }
        else -> Out.skip(state, source)
    }

    private fun handleContent(
        channelState: ChannelState.Content,
        action: ContentState
    ): Out<ChannelState, ContentState> = when (action) {
        is ContentState.LoadContentSuccess -> Out(
            channelState.copy(previews = action.previews)
        ) {
            input { showState(this.state) }
        }
        is ContentState.LoadContentError -> Out(channelState) {
            input(source)
            output { showEffect(ContentEffect.ShowMessage(action.failure)) }
        }
        is ContentState.LoadContent -> Out(channelState) {
            input(source)
            input {
                interactor.loadChannel(
                    channelState.channel
                )
            }
        }
    }

}
