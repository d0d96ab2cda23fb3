/*
 * Tells the list's diffing which account rows are the same row and when a row's shown content is
 * unchanged.
 */
package alvenex.list

import androidx.recyclerview.widget.DiffUtil
import app.accounts.currency.AccountListItem

class AccountItemDiffCallback : DiffUtil.ItemCallback<AccountListItem>() {

    override fun areItemsTheSame(oldItem: AccountListItem, newItem: AccountListItem): Boolean {
        return if (oldItem is AccountListItem.CurrencyItem && newItem is AccountListItem.CurrencyItem) {
            // Currency rows are the same row when view type and currency code match, so changes to
            // other currency fields rebind that row in place.
            oldItem.viewType == newItem.viewType && oldItem.currency.code == newItem.currency.code
        } else {
            oldItem.viewType == newItem.viewType
        }
    }

    /**
     * Contents match for currency rows only when the whole currency model is equal; any other pair
     * matches only when both are separators.
     */
    override fun areContentsTheSame(oldItem: AccountListItem, newItem: AccountListItem): Boolean {
        return if (oldItem is AccountListItem.CurrencyItem && newItem is AccountListItem.CurrencyItem) {
            oldItem.viewType == newItem.viewType && oldItem.currency == newItem.currency
        } else oldItem is AccountListItem.SeparatorItem && newItem is AccountListItem.SeparatorItem
    }
}
