/*
 * Tells ListAdapter how to compare detail rows. Both checks rely on ==, so a row whose equals
 * result differs is treated as removed and replaced rather than updated in place.
 */
package card.orderdetails

import androidx.recyclerview.widget.DiffUtil

internal class OrderItemDiffCallback : DiffUtil.ItemCallback<OrderDetailItem>() {

    private fun contentsEqual(oldItem: OrderDetailItem, newItem: OrderDetailItem): Boolean {
        return oldItem.title == newItem.title && oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: OrderDetailItem, newItem: OrderDetailItem): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: OrderDetailItem, newItem: OrderDetailItem): Boolean = contentsEqual(oldItem, newItem)

}
