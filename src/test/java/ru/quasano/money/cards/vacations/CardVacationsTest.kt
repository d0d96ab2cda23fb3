package ru.quasano.money.cards.vacations

import analytics4.AnalyticsListener
import android.app.Application
import androidx.lifecycle.ViewModel
import api.result.Outcome
import app.cards.vacations.VacationsServiceImpl
import app.vacations.api.VacationsRepository
import cards.vacation.CardVacation
import cards.vacation.NewCardVacation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDateTime
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.cards.vacations.domain.DeleteVacationStatusDomain
import ru.quasano.money.cards.vacations.impl.CardVacationsViewModelFactory
import ru.quasano.money.next

/**
 * A card's travel notices, as the screen's factory builds them: the card's notices load, and deleting one leaves the
 * others on screen and reports success.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardVacationsTest {

    private val start = LocalDateTime.of(2026, 12, 20, 0, 0)
    private val trips = listOf(
        CardVacation("v1", start, start.plusDays(7), "TR", "Turkey"),
        CardVacation("v2", start.plusMonths(1), start.plusMonths(1).plusDays(3), "AM", "Armenia")
    )

    private class Server(private val trips: List<CardVacation>) : VacationsRepository {
        val deleted = mutableListOf<Pair<String, String>>()
        override fun getVacations(cardId: String): Outcome<List<CardVacation>> = Outcome.Success(trips)
        override fun createVacation(newVacation: NewCardVacation): Outcome<String> = throw UnsupportedOperationException()
        override fun deleteVacation(cardId: String, vacationId: String): Outcome<DeleteVacationStatusDomain> =
            Outcome.Success(DeleteVacationStatusDomain.SUCCESS).also { deleted += cardId to vacationId }
    }

    private val analytics = object : AnalyticsListener {
        override fun onEvent(event: AnalyticsEvent) = Unit
    }

    @Test
    fun noticesLoadAndOneIsDeleted() {
        val server = Server(trips)
        @Suppress("UNCHECKED_CAST")
        val viewModel = CardVacationsViewModelFactory("card-1", VacationsServiceImpl(server), analytics)
            .create(ViewModel::class.java)
            as RuntimeViewModel<CardVacationsState, VacationState, VacationDeleteResult>

        viewModel.handleAction(VacationState.Empty)
        assertEquals(CardVacationsState.Content("card-1", trips), next { viewModel.states.value as? CardVacationsState.Content })

        viewModel.handleAction(VacationState.DeleteVacation("v1"))
        assertEquals(VacationDeleteResult.Success, next { viewModel.effects.tryReceive().getOrNull() })
        assertEquals(
            CardVacationsState.Content("card-1", trips.drop(1)),
            next { viewModel.states.value.takeIf { it !is CardVacationsState.ProgressWithContent } }
        )
        assertEquals(listOf("card-1" to "v1"), server.deleted)
    }
}
