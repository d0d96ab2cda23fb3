package app.wallets.list

import androidx.recyclerview.widget.DiffUtil
import currency.account.model.CurrencyAccountViewEntity

/**
 * A wallet row stands for one currency account, so two items are the same row when their
 * currencies match; the row is redrawn when any shown field differs.
 */
internal class WalletItemDiffCallback : DiffUtil.ItemCallback<CurrencyAccountViewEntity>() {

    override fun areItemsTheSame(oldItem: CurrencyAccountViewEntity, newItem: CurrencyAccountViewEntity): Boolean =
        oldItem.currency == newItem.currency

    override fun areContentsTheSame(oldItem: CurrencyAccountViewEntity, newItem: CurrencyAccountViewEntity): Boolean =
        oldItem == newItem
}
