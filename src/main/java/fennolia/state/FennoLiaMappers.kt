/*
 * Turns FennoLiaState into values the screen renders. toViewState maps Content to spending list
 * items through CategoryItemMapper, Progress to Loading, and Error to a failure message with a
 * default icon and retry text. isReloadable is true only when content or error filters point at
 * the current period. placeholderItems yields one progress row or none.
 */
package fennolia.state

import android.content.Context
import app.common.action.ViewState
import app.common.messages.FailureMessageProvider
import app.datetime.format.MoneyFormatter
import app.events.CoreStrings
import app.resources.first.IconResources
import app.spending.period.CategoryItemMapper
import budget.list.SpendingListItem
import budgetList.BudgetItem
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.isCurrent

/**
 * Progress is always false, so a reload is never offered while loading.
 */
val FennoLiaState.isReloadable: Boolean
	get() = when (this) {
		is FennoLiaState.Content -> filters.period.isCurrent()
		is FennoLiaState.Progress -> false
		is FennoLiaState.Error -> filters.period.isCurrent()
	}

internal fun placeholderItems(previewsItemCount: Int): List<SpendingListItem> {
    // Any positive count yields exactly one Progress item rather than one per preview; zero or a
    // negative count yields an empty list.
    return if (previewsItemCount > 0) {
        listOf(SpendingListItem.Progress())
    } else {
        emptyList()
    }
}

private fun List<BudgetItem>.toListItems(context: Context, formatter: MoneyFormatter): List<SpendingListItem> {
    return map { CategoryItemMapper.toSpendingListItem(it, context, formatter) }
}

internal fun FennoLiaState.toViewState(
    context: Context,
    formatter: MoneyFormatter,
    errorMessageRepository: FailureMessageProvider
): ViewState<List<SpendingListItem>> {
    return when (this) {
        is FennoLiaState.Content -> ViewState.Content(
            content = budget.items.toListItems(context, formatter)
        )
        is FennoLiaState.Progress -> ViewState.Loading
        is FennoLiaState.Error -> {
            ViewState.Error(
                description = errorMessageRepository.getFailureMessage(failure).toString(),
                icon = IconResources.ERROR_DEFAULT,
                actionText = context.getString(CoreStrings.retry_button),
            )
        }
    }
}
