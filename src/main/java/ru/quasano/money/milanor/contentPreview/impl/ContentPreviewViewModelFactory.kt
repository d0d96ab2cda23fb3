/*
 * Builds the preview screen's RuntimeViewModel for one channel. The first lambda sets the starting
 * ChannelLoading state and queues two inputs. The second wraps the business logic in an analytics
 * middleware, and the same interactor serves both paths.
 */
package ru.quasano.money.milanor.contentPreview.impl

import analytics4.AnalyticsListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.content.state.ChannelState
import app.content.state.ContentEffect
import app.content.state.ContentState
import emv.flow.ChannelRepository
import emv.flow.ViewListAnalyticsMiddleware
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

internal class ContentPreviewViewModelFactory(
    private val channelId: String,
    private val interactor: ChannelRepository,
    private val analyticsSender: AnalyticsListener,
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val screen = "ContentPreview"
        // modelClass is not consulted: the one view model built here is cast to whatever T the
        // caller asked for.
        return RuntimeViewModel<ChannelState, ContentState, ContentEffect>(
            screen,
            {
                Out(ChannelState.ChannelLoading(channelId)) {
                    // show the initial state, then start loading the channel's previews
                    input { showState(state) }
                    input { interactor.loadChannel(channel = channelId) }
                }
            },
            {
                // The business logic is wrapped rather than passed directly, so the analytics
                // middleware sits in front of it.
                ViewListAnalyticsMiddleware(
                    analyticsSender,
                    ContentPreviewBusinessLogic(showState, showEffect, source, interactor)
                )
            }
        ) as T
    }

    companion object
}
