/*
 * Builds the content viewer's RuntimeViewModel over ContentState, ContentAction and ContentEffect
 * for one contentId. The first lambda sets the initial ContentLoading state and runs
 * interactor.loadContent, and the second supplies ContentViewerBusinessLogic wrapped in
 * ReactionAnalyticsReducer with analyticsSender.
 */
package ru.quasano.money.milanor.contentViewer.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics4.AnalyticsListener
import content.reactions.ContentReactionRepository
import content.reactions.ReactionAnalyticsReducer
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import milanor.state.ContentAction
import milanor.state.ContentEffect
import milanor.state.ContentState

class ContentViewerViewModelFactory(
    private val analyticsSender: AnalyticsListener,
    private val interactor: ContentReactionRepository,
    private val contentId: String
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored and the result is cast to T unchecked, so this factory suits only this
     * view model.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RuntimeViewModel<ContentState, ContentAction, ContentEffect>(
            "ContentViewer",
            {
                // Start in the loading state: publish it and load the content
                f_2.c.a(ContentState.ContentLoading(contentId)) {
                    f { this@RuntimeViewModel.b()(this@a.c()) }
                    f { interactor.loadContent(contentId) }
                }
            },
            {
                // The business logic gets the same interactor that performs the initial load.
                ReactionAnalyticsReducer(
                    analyticsSender,
                    ContentViewerBusinessLogic(b(), a(), c(), interactor)
                )
            }
        ) as T
    }
}
