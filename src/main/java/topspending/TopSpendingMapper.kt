package topspending

import android.content.Context
import app.datetime.format.MoneyFormatter
import app.spending.period.CategoryItemMapper
import topspendingitems.TopSpendingItemEntities

/**
 * Turns the states of the top spending block into its rows.
 */
internal object TopSpendingMapper {

    /**
     * How many placeholder rows stand for the categories while nothing is loaded.
     */
    private const val PLACEHOLDER_ROWS = 3

    fun emptyItems(): List<TopSpendingItemEntities> =
        List(PLACEHOLDER_ROWS) { TopSpendingItemEntities.Progress(it) }

    /**
     * A row per category, in the order of the page; a period without spending gets the one row
     * that says so.
     */
    fun toAdapterItems(
        state: TopSpendingState.Content,
        context: Context,
        formatter: MoneyFormatter
    ): List<TopSpendingItemEntities> {
        val categories = state.topSpending.topSpendingCategories
        if (categories.isEmpty()) {
            return listOf(TopSpendingItemEntities.Empty)
        }
        return categories.map { category ->
            val item = CategoryItemMapper.toItem(category, context, formatter)
            TopSpendingItemEntities.TopSpendingItem(
                id = item.id,
                name = item.name,
                iconUrl = item.color,
                spending = item.spending,
                typicalSpending = item.typicalSpending
            )
        }
    }
}
