package cards.design

import androidx.recyclerview.widget.DiffUtil
import bi.DesignVariantViewEntity

/**
 * Compares design variants by id; contents by all fields, so a change of selection redraws the
 * item.
 */
class DesignVariantDiffCallback : DiffUtil.ItemCallback<DesignVariantViewEntity>() {

    override fun areItemsTheSame(oldItem: DesignVariantViewEntity, newItem: DesignVariantViewEntity): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: DesignVariantViewEntity, newItem: DesignVariantViewEntity): Boolean =
        oldItem == newItem
}
