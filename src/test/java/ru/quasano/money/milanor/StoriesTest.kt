package ru.quasano.money.milanor

import analytics4.AnalyticsListener
import android.app.Application
import androidx.lifecycle.ViewModel
import api.result.Outcome
import app.content.read.ContentReadUseCaseImpl
import milanor.StoriesEvent
import milanor.api.ContentRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.milanor.stories.coordinator.impl.StoriesCoordinatorViewModelFactoryImpl
import ru.quasano.money.milanor.stories.domain.MilaNor
import ru.quasano.money.next
import storiesState.StoriesEffect
import storiesState.StoriesState
import storiesState.StoriesStatus

/**
 * Watching a story, as the screen's factory builds it: the story is shown, and once it has been seen the server is
 * told that this content was viewed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoriesTest {

    private class Server : ContentRepository {
        val actions = mutableListOf<Pair<String, StoriesEvent>>()
        override suspend fun getContent(contentId: String) = throw UnsupportedOperationException()
        override suspend fun getChannelItems(channel: String) = throw UnsupportedOperationException()
        override suspend fun sendUserAction(contentId: String, event: StoriesEvent): Outcome<Unit> =
            Outcome.Success(Unit).also { actions += contentId to event }
    }

    private val analytics = object : AnalyticsListener {
        override fun onEvent(event: AnalyticsEvent) = Unit
    }

    @Test
    fun aSeenStoryIsMarkedViewed() {
        val server = Server()
        val story = MilaNor("story-1", 5_000, emptyList())
        @Suppress("UNCHECKED_CAST")
        val viewModel = StoriesCoordinatorViewModelFactoryImpl(analytics, ContentReadUseCaseImpl(server), story)
            .create(ViewModel::class.java) as RuntimeViewModel<StoriesState, StoriesStatus, StoriesEffect>
        assertEquals(StoriesState.Content(story), next { viewModel.states.value })

        viewModel.handleAction(StoriesStatus.Idle)

        assertEquals(listOf("story-1" to StoriesEvent.View()), next { server.actions.toList().ifEmpty { null } })
    }
}
