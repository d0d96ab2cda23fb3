/*
 * Builds bottom sheet content for picking a currency or a spending period, and turns an error UI
 * state into an error view state. Both sheet builders put one headline first, then one menu item
 * per option in input order, using the option itself as the item id. The option that matches the
 * current one gets the selected icon on the right.
 */
package dalvania

import android.content.res.Resources
import budget.CreateBudgetStrings
import app.common.action.ViewState
import app.events.CoreStrings
import app.resources.first.IconResources
import app.common.messages.FailureMessageProvider
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.pfm.qualaVex.unitingScreen.UiState
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.nameRes
import ru.evtatia.sdk.gui.gui.DrawableRes2
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog

internal fun currencySheet(
    resources: Resources,
    currentCurrency: YmCurrency,
    currencies: List<YmCurrency>
): YmBottomSheetDialog.Content {
    val headline = resources.getString(CreateBudgetStrings.pfm_select_currency_title)
    // The headline is always the first item. An empty option list gives a sheet with only the
    // headline.
    val items = mutableListOf<YmBottomSheetDialog.ContentItem>(
        YmBottomSheetDialog.ContentItem.Headline(headline)
    )
    // Matching uses ==, so it depends on how YmCurrency defines equality. If currentCurrency is
    // not in the list, no item is marked. If it appears twice, both copies are marked.
    val menuItems = currencies.map { currency ->
        YmBottomSheetDialog.ContentItem.MenuItem(
            id = currency,
            title = currency.getDisplayName(),
            // the selected currency is marked with an icon
            rightElement = if (currency == currentCurrency) {
                YmBottomSheetDialog.RightElement.Icon(DrawableRes2.ic_selected)
            } else {
                null
            }
        )
    }
    items.addAll(menuItems)
    return YmBottomSheetDialog.Content(items)
}

internal fun periodSheet(
    resources: Resources,
    currentPeriod: SpendingPeriod,
    periods: List<SpendingPeriod>
): YmBottomSheetDialog.Content {
    val headline = resources.getString(CreateBudgetStrings.pfm_select_period_title)
    val items = mutableListOf<YmBottomSheetDialog.ContentItem>(
        YmBottomSheetDialog.ContentItem.Headline(headline)
    )
    // Unlike the currency sheet, every period of the same class as currentPeriod is marked, so a
    // list holding two periods of that class shows two selected icons.
    val menuItems = periods.map { period ->
        YmBottomSheetDialog.ContentItem.MenuItem(
            id = period,
            title = resources.getString(period.nameRes),
            // periods are matched by their type, not by their values
            rightElement = if (period::class == currentPeriod::class) {
                YmBottomSheetDialog.RightElement.Icon(DrawableRes2.ic_selected)
            } else {
                null
            }
        )
    }
    items.addAll(menuItems)
    return YmBottomSheetDialog.Content(items)
}

/**
 * The description is the provider's message for this state's failure, converted with toString. The
 * icon is fixed, and the action text comes from resources.
 */
internal fun UiState.Error.toErrorContent(
    resources: Resources,
    errorMessageRepository: FailureMessageProvider
): ViewState.Error = ViewState.Error(
    description = errorMessageRepository.getFailureMessage(failure).toString(),
    icon = IconResources.ic_error,
    actionText = resources.getString(CoreStrings.error_action_text)
)
