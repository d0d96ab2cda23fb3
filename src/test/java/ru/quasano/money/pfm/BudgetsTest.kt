package ru.quasano.money.pfm

import analytics4.AnalyticsListener
import android.app.Application
import api.result.Outcome
import budgetEdit.EditBudgetContent
import categories.Category
import editbudget.EditBudgetAction
import editbudget.EditBudgetEffect
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate
import pfm.budget.create.CreateBudgetAction
import pfm.budget.create.CreateBudgetOutcome
import repository.BudgetRepository
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.core.model.Amount
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.next
import ru.quasano.money.pfm.categoryDetails.domain.CategoryDetailsFilters
import ru.quasano.money.pfm.categoryDetails.domain.entity.OperationShortEntity
import ru.quasano.money.pfm.periodBudgets.createBudget.CreateBudgetState
import ru.quasano.money.pfm.periodBudgets.createBudget.CreateBudgetViewModelFactoryImpl
import ru.quasano.money.pfm.periodBudgets.editBudget.EditBudgetState
import ru.quasano.money.pfm.periodBudgets.editBudget.EditBudgetViewModelFactoryImpl
import ru.quasano.money.pfm.periodBudgets.myBudgets.domain.MyBudgetItem
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod
import java.math.BigDecimal

/**
 * Creating a budget, as the screen's factory builds it: each edit is checked by the server, and submitting creates
 * the budget of the chosen category and amount for the filters' period.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BudgetsTest {

    private val month = SpendingPeriod.Month(LocalDate.of(2026, 12, 1))
    private val rub = YmCurrency("RUB")

    private class Server : BudgetRepository {
        val created = mutableListOf<Pair<MyBudgetItem, SpendingPeriod>>()
        val deleted = mutableListOf<Pair<MyBudgetItem, SpendingPeriod>>()
        override fun checkBudget(content: EditBudgetContent) = Outcome.Success(content)
        override fun createBudget(item: MyBudgetItem, period: SpendingPeriod) =
            Outcome.Success(item).also { created += item to period }
        override fun clear() = Unit
        override fun loadChart(filters: FennoLiaFilters, isOnlyCurrent: Boolean) = TODO()
        override fun getTopSpending(filters: FennoLiaFilters) = TODO()
        override fun load(filters: FennoLiaFilters) = TODO()
        override fun getPeriodDetails(filters: FennoLiaFilters) = TODO()
        override fun loadFirstPage(filters: CategoryDetailsFilters) = TODO()
        override fun loadNextPage(categoryId: String, nextOperation: String?, filters: FennoLiaFilters) = TODO()
        override fun loadPfm(filters: FennoLiaFilters) = TODO()
        override fun getMyBudgets(filters: FennoLiaFilters) = TODO()
        override fun updateBudget(item: MyBudgetItem, period: SpendingPeriod) = TODO()
        override fun deleteBudget(budget: MyBudgetItem, period: SpendingPeriod) =
            Outcome.Success(Unit).also { deleted += budget to period }
        override fun getCategories() = TODO()
        override fun changeOperationCategory(operation: OperationShortEntity, category: Category) = TODO()
    }

    private val analytics = object : AnalyticsListener { override fun onEvent(event: AnalyticsEvent) = Unit }

    @Test
    fun aCheckedBudgetIsCreatedForThePeriod() {
        val server = Server()
        @Suppress("UNCHECKED_CAST")
        val viewModel = CreateBudgetViewModelFactoryImpl(FennoLiaFilters(rub, month), server, analytics)
            .create(RuntimeViewModel::class.java) as RuntimeViewModel<CreateBudgetState, CreateBudgetAction, CreateBudgetOutcome>
        next { viewModel.states.value as? CreateBudgetState.Content }

        viewModel.handleAction(CreateBudgetAction.ChangeCategory("food", "Food"))
        next { (viewModel.states.value as? CreateBudgetState.Content)?.content?.budget?.categoryId }
        viewModel.handleAction(CreateBudgetAction.ChangeValue(BigDecimal(5000)))
        next { (viewModel.states.value as? CreateBudgetState.Content)?.content?.budget?.budgetSpending?.takeIf { it.value.signum() > 0 } }
        viewModel.handleAction(CreateBudgetAction.Submit)

        assertEquals(CreateBudgetOutcome.CreateSuccess(month), next { viewModel.effects.tryReceive().getOrNull() })
        assertEquals(listOf(MyBudgetItem("food", "Food", Amount(BigDecimal(5000), rub)) to month), server.created)
    }

    @Test
    fun anEditedBudgetIsDeletedFromItsPeriod() {
        val server = Server()
        val budget = MyBudgetItem("food", "Food", Amount(BigDecimal(5000), rub))
        @Suppress("UNCHECKED_CAST")
        val viewModel = EditBudgetViewModelFactoryImpl(budget, month, server, analytics)
            .create(RuntimeViewModel::class.java) as RuntimeViewModel<EditBudgetState, EditBudgetAction, EditBudgetEffect>

        viewModel.handleAction(EditBudgetAction.DeleteBudget)

        assertEquals(EditBudgetEffect.Completed, next { viewModel.effects.tryReceive().getOrNull() })
        assertEquals(listOf(budget to month), server.deleted)
    }
}
