package app.allaccounts.currency

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff callback for [RenreMexAdapter]: opened accounts are the same row when their currency
 * matches, every other row when it is of the same kind; contents are compared by equality.
 */
object CurrencyAccountItemComparator {

    fun create(): DiffUtil.ItemCallback<CurrencyAccountItem> =
        object : DiffUtil.ItemCallback<CurrencyAccountItem>() {

            override fun areItemsTheSame(
                oldItem: CurrencyAccountItem,
                newItem: CurrencyAccountItem
            ): Boolean = when {
                oldItem is OpenedCurrencyAccountItem && newItem is OpenedCurrencyAccountItem ->
                    oldItem.currency == newItem.currency
                else -> oldItem::class == newItem::class
            }

            override fun areContentsTheSame(
                oldItem: CurrencyAccountItem,
                newItem: CurrencyAccountItem
            ): Boolean = oldItem == newItem
        }
}
