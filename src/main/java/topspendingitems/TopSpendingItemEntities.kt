package topspendingitems

import androidx.annotation.ColorInt
import ru.quasano.money.pfm.qualaVex.topSpending.domain.entity.TopSpendingCategoryListViewType

/**
 * A row of the top spending block: a category with what was spent in it, the row that says there
 * was no spending, or a placeholder while nothing is loaded.
 */
internal sealed class TopSpendingItemEntities {

    abstract val viewType: TopSpendingCategoryListViewType

    /**
     * The category [id] and [name], its colour [iconUrl] (the tint of its icon), what was spent in
     * it and what is typically spent, both formatted.
     */
    data class TopSpendingItem(
        val id: String,
        val name: CharSequence,
        @ColorInt val iconUrl: Int,
        val spending: CharSequence,
        val typicalSpending: CharSequence
    ) : TopSpendingItemEntities() {
        override val viewType = TopSpendingCategoryListViewType.FILLED
    }

    /**
     * No spending in the period.
     */
    object Empty : TopSpendingItemEntities() {
        override val viewType = TopSpendingCategoryListViewType.EMPTY
    }

    /**
     * The placeholder row at [position] while the block loads.
     */
    data class Progress(val position: Int) : TopSpendingItemEntities() {
        override val viewType = TopSpendingCategoryListViewType.PROGRESS
    }
}
