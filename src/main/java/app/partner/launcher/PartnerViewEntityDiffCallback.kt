package app.partner.launcher

import androidx.recyclerview.widget.DiffUtil
import partners2.PartnerViewEntity

/**
 * A partner card stands for the same partner while its shop address is the same; its content is
 * the same when title and logo match too.
 */
class PartnerViewEntityDiffCallback : DiffUtil.ItemCallback<PartnerViewEntity>() {

    override fun areItemsTheSame(oldItem: PartnerViewEntity, newItem: PartnerViewEntity): Boolean =
        oldItem.shopUrl == newItem.shopUrl

    override fun areContentsTheSame(oldItem: PartnerViewEntity, newItem: PartnerViewEntity): Boolean =
        oldItem == newItem
}
