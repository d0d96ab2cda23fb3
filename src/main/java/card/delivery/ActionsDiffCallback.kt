/*
 * Tells DiffUtil when two delivery action rows match. Both checks come down to data-class
 * equality. The contents check also requires the same view type.
 */
package card.delivery

import androidx.recyclerview.widget.DiffUtil

class ActionsDiffCallback : DiffUtil.ItemCallback<DeliveryActionModel>() {
    override fun areContentsTheSame(
        oldItem: DeliveryActionModel,
        newItem: DeliveryActionModel
    ): Boolean = areSameContent(oldItem, newItem)

    override fun areItemsTheSame(
        oldItem: DeliveryActionModel,
        newItem: DeliveryActionModel
    ): Boolean = oldItem == newItem

    /**
     * Rows with different view types return false before equality is even checked.
     */
    private fun areSameContent(old: DeliveryActionModel, new: DeliveryActionModel): Boolean {
        return if (old.viewType == new.viewType) {
            old == new
        } else {
            false
        }
    }
}
