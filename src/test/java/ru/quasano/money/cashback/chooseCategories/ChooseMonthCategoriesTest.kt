package ru.quasano.money.cashback.chooseCategories

import analytics4.AnalyticsListener
import android.app.Application
import androidx.lifecycle.ViewModel
import api.result.Outcome
import app.cashback.categories.CategoriesUseCase
import app.cashback2.CashbackCategoryRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.cashback.domain.CategoryDomain
import ru.quasano.money.cashback.domain.CategoryGroupDomain
import ru.quasano.money.cashback.domain.CategoryGroupTypeDomain
import ru.quasano.money.next
import transfers.categories.CategoriesState
import transfers.categories.MessageState

/**
 * Choosing the month's cashback categories, as the screen's factory builds it: once as many categories as the program
 * allows are picked, the others are locked and the choice can be sent; the chosen ids reach the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChooseMonthCategoriesTest {

    private class Server : CashbackCategoryRepository {
        val chosen = mutableListOf<List<String>>()
        private val group = CategoryGroupDomain(
            "Month", CategoryGroupTypeDomain.SELECTABLE,
            listOf("cafe", "taxi", "books").map { CategoryDomain.UnknownCategory(it, it) }, 2
        )
        override fun getCategoryGroups() = Outcome.Success(listOf(group))
        override fun getCategoryGroupsByIds(categoryIds: List<String>) =
            Outcome.Success(listOf(group)).also { chosen += categoryIds }
        override fun getCategoryGroupsWithStatus() = throw UnsupportedOperationException()
    }

    private val events = mutableListOf<String>()
    private val analytics = object : AnalyticsListener {
        override fun onEvent(event: AnalyticsEvent) { events += event.eventName }
    }

    @Test
    fun pickingTheAllowedNumberLocksTheRestAndSendsTheChoice() {
        val server = Server()
        @Suppress("UNCHECKED_CAST")
        val viewModel = ChooseMonthCategoriesViewModelFactory(CategoriesUseCase(server), analytics)
            .create(ViewModel::class.java) as RuntimeViewModel<ChooseMonthCategoriesState, CategoriesState, MessageState>
        next { viewModel.states.value as? ChooseMonthCategoriesState.Content }

        viewModel.handleAction(CategoriesState.SelectCategory("cafe"))
        next { (viewModel.states.value as? ChooseMonthCategoriesState.Content)?.takeIf { s -> s.categories.any { it.isSelected } } }
        viewModel.handleAction(CategoriesState.SelectCategory("books"))
        val content = next { (viewModel.states.value as? ChooseMonthCategoriesState.Content)?.takeIf { it.enabledChooseAction } }
        assertEquals(listOf(true, false, true), content.categories.map { it.isEnabled })

        viewModel.handleAction(CategoriesState.Loading)

        assertEquals(listOf(listOf("cafe", "books")), next { server.chosen.toList().ifEmpty { null } })
        assertEquals(ChooseMonthCategoriesState.Progress, next { viewModel.states.value as? ChooseMonthCategoriesState.Progress })
        assertEquals(listOf("profitSection.MonthCategories.successSelectCategory"), events)
    }
}
