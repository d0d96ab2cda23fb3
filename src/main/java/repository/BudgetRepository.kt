package repository

import analytics.chart.ChartItemModel
import api.result.Outcome
import app.calmevik.CategoriesResponse
import budgetEdit.EditBudgetContent
import budgetList.Budget
import budgetList.CompoundBudgetModel
import categories.Category
import detailsmodel.PeriodDetails
import model.categoryDetails.CategoryDetailsContent
import model.categoryDetails.CategoryOperations
import pfm.models.CalraTecContent
import pfm.spending.TopSpendingPage
import ru.quasano.money.pfm.categoryDetails.domain.CategoryDetailsFilters
import ru.quasano.money.pfm.categoryDetails.domain.entity.OperationShortEntity
import ru.quasano.money.pfm.periodBudgets.myBudgets.domain.MyBudgetItem
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod

/**
 * Data of the spending analysis (PFM): spending by period and category, the operations of a category and the
 * spending plans (budgets). Every screen of the feature reads it through this repository; [filters][FennoLiaFilters]
 * give the period and currency asked for. Loads are blocking calls: the screens run them as commands off the main
 * thread.
 */
interface BudgetRepository {

    /**
     * Drops what was loaded and cached, so that a new screen starts from fresh data.
     */
    fun clear()

    /**
     * Spending of the periods up to the period of [filters], newest first, for the chart; with [isOnlyCurrent] only
     * the period of [filters] is loaded again, otherwise the next older page is added.
     */
    fun loadChart(filters: FennoLiaFilters, isOnlyCurrent: Boolean): Outcome<List<ChartItemModel>>

    /**
     * The categories with the most spending in the period of [filters].
     */
    fun getTopSpending(filters: FennoLiaFilters): Outcome<TopSpendingPage>

    /**
     * The budgets of the period of [filters] with what was spent against them.
     */
    fun load(filters: FennoLiaFilters): Outcome<Budget>

    /**
     * Spending of the period of [filters] against the period before and the typical spending, by category.
     */
    fun getPeriodDetails(filters: FennoLiaFilters): Outcome<PeriodDetails>

    /**
     * Spending of one category in the period of [filters] with the first page of its operations.
     */
    fun loadFirstPage(filters: CategoryDetailsFilters): Outcome<CategoryDetailsContent>

    /**
     * The page of operations of category [categoryId] that starts at [nextOperation].
     */
    fun loadNextPage(categoryId: String, nextOperation: String?, filters: FennoLiaFilters): Outcome<CategoryOperations>

    /**
     * The short spending summary of the period of [filters] shown outside the feature.
     */
    fun loadPfm(filters: FennoLiaFilters): Outcome<CalraTecContent>

    /**
     * All budgets of the period of [filters].
     */
    fun getMyBudgets(filters: FennoLiaFilters): Outcome<CompoundBudgetModel>

    /**
     * Checks the budget being created against the budgets that exist: the content comes back with the error it
     * breaks, if any.
     */
    fun checkBudget(content: EditBudgetContent): Outcome<EditBudgetContent>

    /**
     * Creates the budget [item] for [period].
     */
    fun createBudget(item: MyBudgetItem, period: SpendingPeriod): Outcome<MyBudgetItem>

    /**
     * Sets the planned amount of the budget [item] in [period].
     */
    fun updateBudget(item: MyBudgetItem, period: SpendingPeriod): Outcome<MyBudgetItem>

    /**
     * Deletes the budget [budget] of [period].
     */
    fun deleteBudget(budget: MyBudgetItem, period: SpendingPeriod): Outcome<Unit>

    /**
     * The spending categories that a budget or an operation can be given.
     */
    fun getCategories(): Outcome<CategoriesResponse>

    /**
     * Moves [operation] to [category]; the category comes back once the change is saved.
     */
    fun changeOperationCategory(operation: OperationShortEntity, category: Category): Outcome<Category>
}
