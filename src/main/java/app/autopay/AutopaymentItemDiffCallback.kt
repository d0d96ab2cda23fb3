package app.autopay

import androidx.recyclerview.widget.DiffUtil

/**
 * List rows carry no id, so a row is the same item only when all its fields are equal; any change
 * redraws it as a new row.
 */
class AutopaymentItemDiffCallback : DiffUtil.ItemCallback<AutoPaymentListItemModel>() {

    override fun areItemsTheSame(oldItem: AutoPaymentListItemModel, newItem: AutoPaymentListItemModel): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: AutoPaymentListItemModel, newItem: AutoPaymentListItemModel): Boolean {
        return oldItem == newItem
    }
}
