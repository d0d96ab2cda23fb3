package ru.quasano.money.galraTra

import analytics4.AnalyticsListener
import android.app.Application
import androidx.lifecycle.ViewModel
import marketing.survey.PollAnswer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.quasano.money.galraTra.csi.impl.CsiViewModel
import ru.quasano.money.galraTra.csi.impl.CsiViewModelFactory
import ru.quasano.money.galraTra.impl.SurveyAction
import ru.quasano.money.galraTra.impl.SurveyCommand
import navigationresult.NavigationResult
import rateme3.RateMeRepository
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.next
import ru.quasano.money.rateme.rating.RateMeAction
import ru.quasano.money.rateme.rating.RateMeEffect
import ru.quasano.money.rateme.rating.impl.RateMeViewModelFactory
import velvidor.VelviDor
import ru.quasano.money.galraTra.model.Location
import ru.quasano.money.galraTra.model.PollIdentifier
import ru.quasano.money.galraTra.model.PollType
import survey.SurveyRepository

/**
 * Feedback, as the screens' factories build it: a CSI survey's score and comment are sent as the user's answer and
 * the survey ends; rating the app sends the rate, place and comment, and a good rating leads on to the store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackSurveyTest {

    private val poll = PollIdentifier("poll-1", Location.MAIN)

    private class Server : SurveyRepository {
        val answers = mutableListOf<Pair<PollAnswer, PollType>>()
        override suspend fun loadCurrentPoll(): SurveyAction = TODO()
        override suspend fun loadPoll(pollIdentifier: PollIdentifier, pollType: PollType): SurveyAction = TODO()
        override suspend fun submitAnswer(pollAnswer: PollAnswer, pollType: PollType): SurveyAction =
            SurveyAction.Sent.also { answers += pollAnswer to pollType }
    }

    @Test
    fun scoreAndCommentAreSentAndTheSurveyEnds() {
        val server = Server()
        val viewModel = CsiViewModelFactory(poll, server).create(ViewModel::class.java) as CsiViewModel
        assertEquals(SurveyCommand.Request(poll, 0, null), next { viewModel.states.value })

        viewModel.handleAction(SurveyAction.UpdateScore(9))
        next { viewModel.states.value as? SurveyCommand.Confirmation }

        viewModel.handleAction(SurveyAction.SendWithComment("fast and clear"))
        assertEquals(SurveyCommand.Cancel, next { viewModel.states.value as? SurveyCommand.Cancel })
        assertEquals(listOf(PollAnswer(poll, 9, "fast and clear") to PollType.CSI), server.answers)
    }

    private class RateServer : RateMeRepository {
        val ratings = mutableListOf<VelviDor>()
        override suspend fun submitRating(content: VelviDor): RateMeAction =
            RateMeAction.RateSuccessWithStore(content.rate).also { ratings += content }
        override suspend fun dismissRating(): RateMeAction = TODO()
    }

    @Test
    fun aRatingWithACommentIsSentAndLeadsToTheStore() {
        val server = RateServer()
        @Suppress("UNCHECKED_CAST")
        val viewModel = RateMeViewModelFactory("Main", server, object : AnalyticsListener {
            override fun onEvent(event: AnalyticsEvent) = Unit
        }).create(ViewModel::class.java) as RuntimeViewModel<RateMeEffect, RateMeAction, NavigationResult>
        assertEquals(RateMeEffect.RatingRequest("Main"), next { viewModel.states.value })

        viewModel.handleAction(RateMeAction.UpdateRate(5))
        next { viewModel.states.value as? RateMeEffect.RatingConfirmation }
        viewModel.handleAction(RateMeAction.UpdateComment("great"))
        next { (viewModel.states.value as? RateMeEffect.RatingConfirmation)?.takeIf { it.content.comment != null } }
        viewModel.handleAction(RateMeAction.Finish)

        assertEquals(NavigationResult.InStoreResult, next { viewModel.effects.tryReceive().getOrNull() })
        assertEquals(listOf(VelviDor(5, "Main", comment = "great")), server.ratings)
    }
}
