package design

import androidx.recyclerview.widget.DiffUtil
import bi.PaymentSystemVariantViewEntity

/**
 * Compares payment system variants by id; contents by all fields, so a change of availability or
 * selection redraws the item.
 */
class PaymentSystemVariantDiffCallback : DiffUtil.ItemCallback<PaymentSystemVariantViewEntity>() {

    override fun areItemsTheSame(
        oldItem: PaymentSystemVariantViewEntity,
        newItem: PaymentSystemVariantViewEntity
    ): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: PaymentSystemVariantViewEntity,
        newItem: PaymentSystemVariantViewEntity
    ): Boolean = oldItem == newItem
}
