/*
 * Turns category-details state into the flat lists of view entities a screen renders, plus the
 * action-sheet content and the error view data. While loading, createShimmerItems supplies
 * placeholders; for loaded content, toViewEntities builds the real items. Both lists keep the same
 * order: chart, spending informer, an optional budget card, then the operation history. The
 * history comes from buildOperationItems, which groups operations by local date through
 * groupByDate and reuses createHistoryTitleItem for its header.
 */
package ru.quasano.money.pfm.categoryDetails

import android.content.Context
import android.content.res.Resources
import app.common.messages.FailureMessageProvider
import app.datetime.format.MoneyFormatter
import app.events.CoreStrings
import app.resources.first.IconResources
import app.spending.period.CategoryItemMapper
import app.spending.period.MelneRioMapper
import app.spending.period.buildAxisLabels
import app.spending.period.toDate
import app.spending.period.toListItem
import budget.list.SpendingListItem
import extensions.toLocalDateTime
import model.categoryDetails.CategoryDetailsContent
import model.categoryDetails.CategoryOperations
import operations.OperationIconProvider
import org.threeten.bp.LocalDate
import pfm.models.PfmOperation
import pfm.spending.viewentities.CategoryDetailsViewEntity
import ru.quasano.money.pfm.categoryDetails.domain.CategoryDetailsFilters
import ru.quasano.money.pfm.categoryDetails.view.CategoryDetailsFragment
import ru.quasano.money.pfm.extensions.toViewContent
import ru.quasano.money.pfm.qualaVex.periodSpendings.domain.model.ChartCardViewModel
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog
import spending.period.format.PeriodLabelFormatter
import strings.CreateBudgetStrings

fun buildActionsContent(resources: Resources): YmBottomSheetDialog.Content {
    // Builds one menu item per OperationActionType, in the enum's declaration order. Each item's
    // id is the constant's name and its title is read from titleRes.
    val menuItems = CategoryDetailsFragment.OperationActionType.values().map { actionType ->
        YmBottomSheetDialog.ContentItem.MenuItem(actionType.name, resources.getString(actionType.titleRes))
    }
    return YmBottomSheetDialog.Content(menuItems)
}

fun createHistoryTitleItem(context: Context) =
    CategoryDetailsViewEntity.OperationsHeaderViewEntity(
        title = context.getString(CreateBudgetStrings.operation_history_title)
    )

fun createInitialItems(context: Context): List<CategoryDetailsViewEntity> {
    val historyTitle = createHistoryTitleItem(context)
    val operationShimmer = CategoryDetailsViewEntity.OperationShimmerViewEntity()
    // Holds the history header followed by two operation placeholders, which share one shimmer
    // instance.
    return listOf(historyTitle, operationShimmer, operationShimmer)
}

fun buildOperationItems(
    context: Context,
    categoryOperations: CategoryOperations,
    operationHelper: OperationIconProvider,
    categoryName: CharSequence,
    currencyFormatter: MoneyFormatter,
    dateFormatter: PeriodLabelFormatter,
    isNeedShowProgress: Boolean
): List<CategoryDetailsViewEntity> {
    // Grouping keeps the first-seen order of operations within each day, so rows inside a day
    // follow the input order.
    val operationsHistory = groupByDate(categoryOperations.operationsHistory)
    val historyTitle = createHistoryTitleItem(context)
    var prevDate: LocalDate? = null
    // Days come newest first, and each day adds its header followed by its operations.
    val operationDateItems = operationsHistory.keys.sortedDescending().flatMap { date ->
        listOfNotNull(
            if (prevDate?.isAfter(date) != false) {
                // For the first day prevDate is null, and null != false is true, so the header is
                // shown. Later keys are distinct and sorted descending, so prevDate is always
                // after the current date and every day gets a header. The label is taken from the
                // first operation of that day.
                CategoryDetailsViewEntity.OperationDayDateViewEntity(
                    dateValue = date.toEpochDay(),
                    dateLabel = dateFormatter.formatDate(operationsHistory.getValue(date).first().datetime
                        .toLocalDateTime()
                        .toDate())
                )
            } else null,
            *operationsHistory.getValue(date).map { operation ->
                operation.toListItem(
                    context = context,
                    operationHelper = operationHelper,
                    formatter = currencyFormatter,
                    categoryName = categoryName
                )
            }.toTypedArray()
        ).also {
            // Remembered after the day's items are built, so the next day is compared against this
            // one.
            prevDate = date
        }
    }

    // The progress row is appended only when nextOperation is non-blank and isNeedShowProgress is
    // true. With a blank cursor the list ends at the last operation.
    return (listOf(historyTitle) +
            operationDateItems +
            listOfNotNull(
                if (!categoryOperations.nextOperation.isNullOrBlank() && isNeedShowProgress) CategoryDetailsViewEntity.ProgressViewEntity() else null
            )).toList()
}

fun groupByDate(operations: List<PfmOperation>): Map<LocalDate, List<PfmOperation>> =
    operations.groupBy { it.datetime.toLocalDateTime().toLocalDate() }

fun ViewState.isSingleCategory(): Boolean {
    return when (this) {
        is ViewState.Content -> isSingleCategoryContent(content)
        is ViewState.ContentWithProgress -> isSingleCategoryContent(content)
        // States without content never count as single-category.
        ViewState.Empty -> false
        is ViewState.Error -> false
    }
}

fun isSingleCategoryContent(content: CategoryDetailsContent): Boolean {
    // Counts operations, not groups, so an empty history also returns true.
    return content.operations.operationsHistory.size <= 1
}

fun createShimmerItems(
    context: Context,
    filters: CategoryDetailsFilters,
    dateFormatter: PeriodLabelFormatter
): List<CategoryDetailsViewEntity> {
    // Uses id 1, while the loaded chart uses id 0. The period title and axis labels come from the
    // same filters, so the placeholder matches the later chart layout.
    val spendingItem = CategoryDetailsViewEntity.GraphicShimmerViewEntity(
        graphicModel = ChartCardViewModel.ProgressViewModel(
            id = 1,
            periodTitle = dateFormatter.formatPeriod(
                context = context, spendingPeriod = filters.fennoLiaFilters.period
            ).toString(),
            columns = filters.fennoLiaFilters.buildAxisLabels(),
            isBigTitle = false,
            showBottomPart = false,
            currencyAction = {}
        ),
    )

    val analyticsShimmer = CategoryDetailsViewEntity.SpendingShimmerViewEntity()
    val budgetShimmer = CategoryDetailsViewEntity.BudgetShimmerViewEntity()
    val initialItems = createInitialItems(context)
    val items = listOf<CategoryDetailsViewEntity>(spendingItem, analyticsShimmer)
    // The budget shimmer is added only when the filters report a budget. The list is chart,
    // analytics, optional budget, then the header and two operation shimmers.
    return (if (filters.hasBudget) items + budgetShimmer else items) + initialItems
}

/**
 * Маппит данные из ViewState преобразуя в список Item
 */

internal fun ViewState.Content.toViewEntities(
    context: Context,
    filters: CategoryDetailsFilters,
    operationHelper: OperationIconProvider,
    currencyFormatter: MoneyFormatter,
    dateFormatter: PeriodLabelFormatter,
    isNeedShowProgress: Boolean,
    currencyAction: () -> Unit = {},
): List<CategoryDetailsViewEntity> {
    val graphicItem = CategoryDetailsViewEntity.GraphicDataViewEntity(
        graphicModel = content.chart.toViewContent(
            id = 0,
            currencyAction = currencyAction,
            barColor = filters.categoryColor,
            currencyFormatter = currencyFormatter,
            dateFormatter = dateFormatter,
            periodTitle = dateFormatter.formatPeriod(
                context = context, spendingPeriod = filters.fennoLiaFilters.period
            ).toString(),
            pieChartViewModel = null,
            isBigTitle = false,
            showBottomPart = false
        ),
    )
    val spendingItem = CategoryDetailsViewEntity.SpendingDataViewEntity(
        melneRioInformerModel = MelneRioMapper.toInformerModel(
            data = content.categoryMelneRio,
            context = context,
            filters = filters,
            currencyFormatter = currencyFormatter
        )
    )
    // Null when the content has no budget, so the card is left out of the list.
    val budgetItem = content.budget?.let { budget ->
        CategoryDetailsViewEntity.BudgetDataViewEntity(
            budgetInformerModel = (CategoryItemMapper
                .toSpendingListItem(budget, context, currencyFormatter) as SpendingListItem.Filled).data
        )
    }
    val operations = buildOperationItems(
        context = context,
        categoryOperations = content.operations,
        operationHelper = operationHelper,
        categoryName = filters.categoryName,
        currencyFormatter = currencyFormatter,
        dateFormatter = dateFormatter,
        isNeedShowProgress = isNeedShowProgress
    )
    val items = listOf<CategoryDetailsViewEntity>(graphicItem, spendingItem)
    // Mirrors the order of createShimmerItems, so the loaded items line up with the placeholders
    // they replace.
    return (if (budgetItem != null) items + budgetItem else items) + operations
}

/**
 * Returns the triple in order: error icon resource, message resolved from the failure, and action
 * button text.
 */
internal fun ViewState.Error.toErrorViewData(
    resources: Resources, errorMessageRepository: FailureMessageProvider
): Triple<Int, CharSequence, CharSequence> =
    Triple(
        IconResources.ic_error,
        errorMessageRepository.getFailureMessage(failure),
        resources.getString(
            CoreStrings.error_action_text
        )
    )
