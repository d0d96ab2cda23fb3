package app.spending.period

import android.content.Context
import app.datetime.format.MoneyFormatter
import budget.list.SpendingListItem
import budgetList.BudgetItem
import categories.Category
import detailslist.SpendingCategoryItem
import io.you.money.R
import java.math.BigDecimal
import java.math.RoundingMode
import pfm.spending.CategorySpendingItem
import ru.quasano.money.pfm.widget.BudgetInformerViewModel
import spending.period.format.SpendingAmountFormatter

/**
 * Turns the spending of the categories into the rows the lists show.
 */
object CategoryItemMapper {

    /**
     * The row of [item]: its amounts formatted with [currencyFormatter], its colour parsed (the
     * amount colour when the API sends one that can't be parsed).
     */
    fun toItem(
        item: CategorySpendingItem,
        context: Context,
        currencyFormatter: MoneyFormatter
    ): SpendingCategoryItem {
        return SpendingCategoryItem(
            id = item.id,
            name = item.name,
            color = Category(item.id, item.name, item.color).parseColorOrDefault(context),
            spending = SpendingAmountFormatter.formatAmount(
                currencyFormatter,
                item.currentSpending.value,
                item.currentSpending.currencyCode
            ),
            typicalSpending = SpendingAmountFormatter.formatAmount(
                currencyFormatter,
                item.typicalSpending.value,
                item.typicalSpending.currencyCode
            )
        )
    }

    /**
     * The budget card of [item]: the category (all categories when the budget has none), the
     * budget amount, the spent share of it in percent (0..100) and what is left or overspent.
     * The card carries the budget amount as its spending, which the edit screen opens with.
     */
    internal fun toSpendingListItem(
        item: BudgetItem,
        context: Context,
        currencyFormatter: MoneyFormatter
    ): SpendingListItem {
        val budget = item.budgetSpending
        val spent = item.currentSpending
        val difference = SpendingAmountFormatter.formatAmount(
            currencyFormatter,
            SpendingAmountFormatter.difference(spent, budget),
            budget.currencyCode
        )
        val tip = if (spent.value > budget.value) {
            context.getString(R.string.pfm_budget_informer_over, difference)
        } else {
            context.getString(R.string.pfm_budget_informer_left, difference)
        }
        val color = item.color?.let {
            Category(item.categoryId.orEmpty(), item.categoryName.orEmpty(), it).parseColorOrDefault(context)
        } ?: SpendingAmountFormatter.getAmountColor(context)
        return SpendingListItem.Filled(
            BudgetInformerViewModel(
                id = item.categoryId,
                title = item.categoryName ?: context.getString(R.string.pfm_budget_informer_all_categories),
                name = context.getString(R.string.pfm_budget_informer_name),
                value = SpendingAmountFormatter.formatAmount(currencyFormatter, budget.value, budget.currencyCode),
                progress = spentPercent(spent.value, budget.value),
                tip = tip,
                color = color,
                spending = budget
            )
        )
    }

    /**
     * The spent share of [budget] in whole percent, cut to 0..100; a budget of zero or less is
     * full as soon as anything is spent.
     */
    private fun spentPercent(spent: BigDecimal, budget: BigDecimal): Int {
        if (budget.signum() <= 0) {
            return if (spent.signum() > 0) FULL_PERCENT else 0
        }
        return spent.multiply(BigDecimal(FULL_PERCENT))
            .divide(budget, 0, RoundingMode.DOWN)
            .toInt()
            .coerceIn(0, FULL_PERCENT)
    }

    private const val FULL_PERCENT = 100
}
