/*
 * Builds the story view model for whatever class is requested. It starts in the ContentLoaded
 * state for the given content id and story content, and sends each action through
 * StoryBusinessLogic wrapped in ContentAnalyticsMiddleware, which also gets the analytics sender.
 */
package ru.quasano.money.milanor.stories.story.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics4.AnalyticsListener
import content.view.ContentAnalyticsMiddleware
import content.view.ContentHandler
import content.view.ContentViewModelFactory
import ru.quasano.money.milanor.stories.domain.StoryContent
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import uiactions.StoryState

class StoryViewModelFactoryImpl(
    private val analyticsSender: AnalyticsListener,
    private val interactor: ContentHandler,
    private val storyContent: StoryContent,
    private val contentid: String
): ViewModelProvider.NewInstanceFactory(),
    ContentViewModelFactory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return e(
            "StoryViewModelFactory",
            {
                // The first state is always ContentLoaded, the only state StoryBusinessLogic
                // handles, so its when covers the start.
                f_2.c.a(StoryState.ContentLoaded(contentid, storyContent)) {
                    // Waits for the next action produced for the current state
                    f {
                        this@e.b().invoke(this@a.c())
                    }
                }
            },
            {
                // The three calls passed below fill, in order, the showState, showEffect and
                // source parameters of StoryBusinessLogic.
                ContentAnalyticsMiddleware(
                    analyticsSender,
                    StoryBusinessLogic(
                        b(),
                        a(),
                        c(),
                        interactor
                    )
                )
            }) as T
    }

    companion object
}
