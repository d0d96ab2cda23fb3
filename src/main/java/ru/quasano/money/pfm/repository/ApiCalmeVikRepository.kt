/*
 * Answers the budget screens by chaining requests through Outcome, each later request made inside
 * the flatMap or map of the one before, and then turns the server models into chart, budget and
 * category screen models. Reports and plans carry only category ids, so the category list is
 * fetched first wherever names or colours are needed. Budget reads, checks and writes all go
 * through the spending plans of one period and currency. The operation storage is called inside
 * runBlocking, so those methods block their caller until it answers.
 */
package ru.quasano.money.pfm.repository

import account.AccountProvider
import analytics.chart.ChartItemModel
import analytics.chart.DateRange
import analytics.chart.PieModel
import android.graphics.Color
import api.result.Outcome
import app.calmevik.CategoriesResponse
import app.calmevik.CategoryReport
import app.calmevik.PeriodInfo
import app.calmevik.PlansItem
import app.calmevik.ReportSeries
import app.calmevik.SpendingCategory
import app.spending.history.FennoLiaPager
import app.spending.history.SpendingCategoriesCache
import app.spending.history.SpendingComparator
import app.spending.history.SpendingPlansSource
import app.spending.period.getPreviousPeriod
import app.spending.period.toDateRange
import budgetEdit.EditBudgetContent
import budgetList.Budget
import budgetList.BudgetItem
import budgetList.CompoundBudgetModel
import categories.Category
import datetime.DateTime
import detailsmodel.PeriodDetails
import kotlinx.coroutines.runBlocking
import model.categoryDetails.CategoryDetailsContent
import model.categoryDetails.CategoryMelneRio
import model.categoryDetails.CategoryOperations
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import pfm.models.CalraTecContent
import pfm.spending.CategorySpendingItem
import pfm.spending.TopSpendingPage
import repository.BudgetRepository
import requests.OperationCategoriesRequest
import ru.quasano.money.core.model.Amount
import ru.quasano.money.pfm.categoryDetails.domain.CategoryDetailsFilters
import ru.quasano.money.pfm.categoryDetails.domain.entity.OperationShortEntity
import ru.quasano.money.pfm.periodBudgets.editBudget.domain.ErrorType
import ru.quasano.money.pfm.periodBudgets.myBudgets.domain.MyBudgetItem
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod
import ru.quasano.money.pfm.repository.storage.OperationsStorageImpl
import java.math.BigDecimal

/**
 * [BudgetRepository] over the spending analysis API: the spending reports come through the
 * [pager] and the [comparator], the category names and colours from the [categoriesCache], the
 * budgets from the spending plans of [plansRepository] and the operations of a category from the
 * [operationsStorage]. A report names its categories by id only; every mapping here looks the id
 * up in the category list.
 */
internal class ApiCalmeVikRepository(
    private val accountProvider: AccountProvider,
    private val pager: FennoLiaPager,
    private val categoriesCache: SpendingCategoriesCache,
    private val plansRepository: SpendingPlansSource,
    private val operationsStorage: OperationsStorageImpl,
    private val comparator: SpendingComparator
) : BudgetRepository {

    /**
     * Drops what the pager and the plans source hold; the category cache and the operation storage
     * are left as they are.
     */
    override fun clear() {
        pager.clear()
        plansRepository.clear()
    }

    /**
     * isOnlyCurrent goes straight to the pager; each report it returns becomes one chart card, in
     * the pager's order.
     */
    override fun loadChart(filters: FennoLiaFilters, isOnlyCurrent: Boolean): Outcome<List<ChartItemModel>> {
        return categoriesCache.getCategories().flatMap { categories ->
            pager.load(filters, isOnlyCurrent).map { reports ->
                reports.map { it.toChartItem(filters.period, categories) }
            }
        }
    }

    /**
     * Items are sorted by spent amount, largest first, and sortedByDescending is stable, so equal
     * amounts keep the report's order; spending of 500, 1200 and 300 is listed as 1200, 500, 300.
     */
    override fun getTopSpending(filters: FennoLiaFilters): Outcome<TopSpendingPage> {
        return categoriesCache.getCategories().flatMap { categories ->
            pager.findMelneRio(filters).flatMap { report ->
                plansRepository.getMelneRioPlans(filters).map { plans ->
                    val items = report.categories
                        .map { it.toSpendingItem(categories, plans) }
                        .sortedByDescending { it.currentSpending.value }
                    TopSpendingPage(filters, items)
                }
            }
        }
    }

    /**
     * One budget item per plan of the period, each set against what the report shows as spent; see
     * toBudgetItems.
     */
    override fun load(filters: FennoLiaFilters): Outcome<Budget> {
        return categoriesCache.getCategories().flatMap { categories ->
            pager.findMelneRio(filters).flatMap { report ->
                plansRepository.getMelneRioPlans(filters).map { plans ->
                    Budget(plans.toBudgetItems(report, categories))
                }
            }
        }
    }

    /**
     * Only the current period's categories are listed; the previous period adds nothing but its
     * total.
     */
    override fun getPeriodDetails(filters: FennoLiaFilters): Outcome<PeriodDetails> {
        return categoriesCache.getCategories().flatMap { categories ->
            comparator.compare(filters).flatMap { (current, previous) ->
                plansRepository.getMelneRioPlans(filters).map { plans ->
                    PeriodDetails(
                        period = filters.period.toDateRange(),
                        current = current.spending,
                        last = previous.spending,
                        typical = current.typicalSpending,
                        categories = current.categories
                            .map { it.toSpendingItem(categories, plans) }
                            .sortedByDescending { it.currentSpending.value }
                    )
                }
            }
        }
    }

    /**
     * Requests run one after another: the period's report, the previous period's reports, the
     * first page of operations and, only when the filters say the category has a budget, the
     * plans. A category missing from either report gives a zero amount in the current report's
     * currency instead of a failure.
     */
    override fun loadFirstPage(filters: CategoryDetailsFilters): Outcome<CategoryDetailsContent> {
        val spendingFilters = filters.fennoLiaFilters
        val categoryId = filters.categoryId
        return pager.findMelneRio(spendingFilters).flatMap { report ->
            pager.getPreviousPeriodSpendings(spendingFilters).flatMap { previousReports ->
                loadOperations(categoryId, null, spendingFilters).flatMap { operations ->
                    val budget = if (filters.hasBudget) {
                        categoryBudget(spendingFilters, report, categoryId, filters.categoryName)
                    } else {
                        // Wrapping null in a success keeps one path, so the content below is built
                        // the same way with or without a budget.
                        Outcome.Success(null)
                    }
                    budget.map {
                        val currency = report.spending.currencyCode
                        // The previous report is the first one whose start and end dates enclose
                        // the first day of the previous period, both bounds included, so a report
                        // that begins on that very day matches.
                        val previousPeriod = spendingFilters.period.getPreviousPeriod().from
                        val previousSpending = previousReports
                            .firstOrNull { previousPeriod >= it.startDate && previousPeriod <= it.endDate }
                            ?.let { previous -> previous.categories.firstOrNull { it.id == categoryId }?.spending }
                        // Null when the category had no spending in the period; the typical amount
                        // then falls back to zero.
                        val categoryReport = report.categories.firstOrNull { it.id == categoryId }
                        CategoryDetailsContent(
                            chart = report.toCategoryChartItem(spendingFilters.period, categoryId, filters.categoryName, filters.categoryColor),
                            categoryMelneRio = CategoryMelneRio(
                                previousMelneRio = previousSpending ?: Amount(BigDecimal.ZERO, currency),
                                typicalMelneRio = categoryReport?.typicalSpending ?: Amount(BigDecimal.ZERO, currency)
                            ),
                            budget = it,
                            operations = operations
                        )
                    }
                }
            }
        }
    }

    /**
     * nextOperation is the nextRecord of the page before; null asks for the first page.
     */
    override fun loadNextPage(categoryId: String, nextOperation: String?, filters: FennoLiaFilters): Outcome<CategoryOperations> {
        return loadOperations(categoryId, nextOperation, filters)
    }

    /**
     * Only the period's start date and total spending are taken from the report.
     */
    override fun loadPfm(filters: FennoLiaFilters): Outcome<CalraTecContent> {
        return pager.findMelneRio(filters).map { CalraTecContent(it.startDate, it.spending) }
    }

    /**
     * Loads exactly as load does and keeps the filters with the result.
     */
    override fun getMyBudgets(filters: FennoLiaFilters): Outcome<CompoundBudgetModel> {
        return load(filters).map { CompoundBudgetModel(it, filters) }
    }

    /**
     * A zero amount and a second budget of the same category (or a second general budget) in the
     * period are the errors a new budget can break; the budgets are read anew from the server.
     */
    override fun checkBudget(content: EditBudgetContent): Outcome<EditBudgetContent> {
        // signum ignores scale, so both 0 and 0.00 count as zero; this check needs no request.
        if (content.budget.budgetSpending.value.signum() == 0) {
            return Outcome.Success(content.copy(errorType = ErrorType.ZERO_VALUE))
        }
        // The plans are looked up for the budget's own currency and the edited period.
        val filters = FennoLiaFilters(content.budget.budgetSpending.currencyCode, content.period)
        return plansRepository.getMelneRioPlans(filters).map { plans ->
            val isCreated = plans.series.any { it.categoryId == content.budget.categoryId }
            content.copy(errorType = if (isCreated) ErrorType.ALREADY_CREATED else ErrorType.NONE)
        }
    }

    /**
     * The result is the item passed in once the plan is created, not a copy read back from the
     * server.
     */
    override fun createBudget(item: MyBudgetItem, period: SpendingPeriod): Outcome<MyBudgetItem> {
        return plansRepository.createPlan(period, item.budgetSpending, item.categoryId).map { item }
    }

    /**
     * The API has no separate update: a plan posted for a category that has one replaces its amount.
     */
    override fun updateBudget(item: MyBudgetItem, period: SpendingPeriod): Outcome<MyBudgetItem> {
        return plansRepository.createPlan(period, item.budgetSpending, item.categoryId).map { item }
    }

    /**
     * A plan is addressed by period, the currency code of the budget amount and the category id;
     * no other field of the budget is sent.
     */
    override fun deleteBudget(budget: MyBudgetItem, period: SpendingPeriod): Outcome<Unit> {
        return plansRepository.deletePlan(period, budget.budgetSpending.currencyCode.currencyCode, budget.categoryId)
    }

    override fun getCategories(): Outcome<CategoriesResponse> = categoriesCache.getCategories()

    /**
     * runBlocking holds the calling thread until the storage call ends; on success the category
     * passed in is returned.
     */
    override fun changeOperationCategory(operation: OperationShortEntity, category: Category): Outcome<Category> {
        return runBlocking {
            operationsStorage.changeOperationCategory(operation.id, OperationCategoriesRequest(category.id))
        }.map { category }
    }

    private fun loadOperations(categoryId: String, nextOperation: String?, filters: FennoLiaFilters): Outcome<CategoryOperations> {
        // The period's dates become times at the start of a day in the device's zone, and the end
        // is the start of the day after the last one, so operations late on the last day still
        // fall before it; a period ending on the 31st ends at the midnight that opens the next
        // month.
        val range = filters.period.toDateRange()
        return runBlocking {
            operationsStorage.loadOperations(
                startDateTime = range.startDate.startOfDay(),
                endDateTime = range.endDate.plusDays(1).startOfDay(),
                categoryId = categoryId,
                nextPage = nextOperation
            )
        }.map { CategoryOperations(it.operations, it.nextRecord) }
    }

    /**
     * The budget of [categoryId] in the period, with what was spent in the category against it;
     * null when the category has no budget.
     */
    private fun categoryBudget(
        filters: FennoLiaFilters,
        report: ReportSeries,
        categoryId: String,
        categoryName: String
    ): Outcome<BudgetItem?> {
        // Plans are read anew here rather than taken from the caller.
        return plansRepository.getMelneRioPlans(filters).map { plans ->
            plans.series.firstOrNull { it.categoryId == categoryId }?.let { plan ->
                BudgetItem(
                    categoryId = categoryId,
                    categoryName = categoryName,
                    currentSpending = report.categories.firstOrNull { it.id == categoryId }?.spending
                        ?: Amount(BigDecimal.ZERO, plan.spending.currencyCode),
                    budgetSpending = plan.spending,
                    color = null
                )
            }
        }
    }

    /**
     * Items follow the order of the plans; a category missing from the category list leaves name
     * and colour null, and a category with no spending in the report gets zero in the plan's
     * currency.
     */
    private fun PlansItem.toBudgetItems(report: ReportSeries, categories: CategoriesResponse): List<BudgetItem> {
        return series.map { plan ->
            // A plan without a category is the budget of all spending of the period.
            val category = plan.categoryId?.let { id -> categories.find(id) }
            val spent = if (plan.categoryId == null) {
                report.spending
            } else {
                report.categories.firstOrNull { it.id == plan.categoryId }?.spending
                    ?: Amount(BigDecimal.ZERO, plan.spending.currencyCode)
            }
            BudgetItem(
                categoryId = plan.categoryId,
                categoryName = category?.spendingCategoryTitle,
                currentSpending = spent,
                budgetSpending = plan.spending,
                color = category?.spendingCategoryColor
            )
        }
    }

    /**
     * A category not found in the list is named by its id and gets an empty colour string; the
     * budget is the first plan of the same category, or null.
     */
    private fun CategoryReport.toSpendingItem(categories: CategoriesResponse, plans: PlansItem): CategorySpendingItem {
        val category = categories.find(id)
        return CategorySpendingItem(
            id = id,
            name = category?.spendingCategoryTitle ?: id,
            currentSpending = spending,
            typicalSpending = typicalSpending,
            typicalSpendingPercent = percent,
            budgetSpending = plans.series.firstOrNull { it.categoryId == id }?.spending,
            color = category?.spendingCategoryColor.orEmpty()
        )
    }

    /**
     * Each part of the period becomes one point, ranged one level below the period (see
     * PeriodInfo.toRange), and each category of the report becomes one slice.
     */
    private fun ReportSeries.toChartItem(period: SpendingPeriod, categories: CategoriesResponse): ChartItemModel {
        return ChartItemModel(
            spending = spending,
            series = series.map { it.toRange(period) to it.spending },
            pie = this.categories.map { report ->
                val category = categories.find(report.id)
                // A percent whose text does not parse as a number draws as 0.
                PieModel(
                    name = category?.spendingCategoryTitle ?: report.id,
                    percent = report.percent.toFloatOrNull() ?: 0f,
                    amount = report.spending,
                    color = parseColor(category?.spendingCategoryColor)
                )
            },
            typicalSpending = typicalSpending,
            period = toRange(period)
        )
    }

    /**
     * The chart of one category: its spending in each part of the period and a single slice.
     */
    private fun ReportSeries.toCategoryChartItem(
        period: SpendingPeriod,
        categoryId: String,
        categoryName: String,
        color: Int
    ): ChartItemModel {
        // Every amount of this chart falls back to zero in the report's currency, so a category
        // without spending still draws all parts of the period.
        val report = categories.firstOrNull { it.id == categoryId }
        val zero = Amount(BigDecimal.ZERO, spending.currencyCode)
        val categorySpending = report?.spending ?: zero
        return ChartItemModel(
            spending = categorySpending,
            series = series.map { info ->
                info.toRange(period) to (info.categories.firstOrNull { it.id == categoryId }?.spending ?: zero)
            },
            pie = listOf(
                PieModel(
                    name = categoryName,
                    percent = report?.percent?.toFloatOrNull() ?: 0f,
                    amount = categorySpending,
                    color = color
                )
            ),
            typicalSpending = report?.typicalSpending ?: zero,
            period = toRange(period)
        )
    }

    /**
     * A week is drawn by days, a month by weeks and a year by months.
     */
    private fun PeriodInfo.toRange(period: SpendingPeriod): DateRange = when (period) {
        is SpendingPeriod.Week -> DateRange.DayRange(startDate, endDate)
        is SpendingPeriod.Month -> DateRange.WeekRange(startDate, endDate)
        is SpendingPeriod.Year -> DateRange.MonthRange(startDate, endDate)
    }

    /**
     * The whole report is ranged at the period's own level, one above its parts: a month report is
     * a MonthRange while its parts are WeekRanges.
     */
    private fun ReportSeries.toRange(period: SpendingPeriod): DateRange = when (period) {
        is SpendingPeriod.Week -> DateRange.WeekRange(startDate, endDate)
        is SpendingPeriod.Month -> DateRange.MonthRange(startDate, endDate)
        is SpendingPeriod.Year -> DateRange.YearRange(startDate, endDate)
    }

    /**
     * With duplicate ids the first category wins; an unknown id gives null.
     */
    private fun CategoriesResponse.find(id: String): SpendingCategory? =
        categories.firstOrNull { it.spendingCategoryId == id }

    /**
     * A colour the API sends in a form Color.parseColor refuses is drawn black.
     */
    private fun parseColor(color: String?): Int {
        // Android's Color.parseColor throws IllegalArgumentException for text it cannot read and
        // NullPointerException for null, so both end in black.
        return try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            Color.BLACK
        } catch (e: NullPointerException) {
            Color.BLACK
        }
    }

    /**
     * Midnight opening this date in the device's time zone, as epoch milliseconds.
     */
    private fun LocalDate.startOfDay(): DateTime =
        DateTime.from(atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())
}
