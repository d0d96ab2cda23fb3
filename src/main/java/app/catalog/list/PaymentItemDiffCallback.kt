/*
 * Compares payment rows by full data-class equality in both checks, so any changed field makes the
 * row count as a new item.
 */
package app.catalog.list

import androidx.recyclerview.widget.DiffUtil

class PaymentItemDiffCallback : DiffUtil.ItemCallback<CatalogPaymentItem>() {
    override fun areItemsTheSame(oldItem: CatalogPaymentItem, newItem: CatalogPaymentItem) =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: CatalogPaymentItem, newItem: CatalogPaymentItem) =
        oldItem == newItem
}
