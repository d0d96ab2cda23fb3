package app.list2

import androidx.recyclerview.widget.DiffUtil
import app.recommendation.model.RecommendationViewEntity

/**
 * Recommendations are the same item when they lead to the same link.
 */
class ActionItemDiffCallback : DiffUtil.ItemCallback<RecommendationViewEntity>() {

    override fun areItemsTheSame(oldItem: RecommendationViewEntity, newItem: RecommendationViewEntity): Boolean =
        oldItem.linkUrl == newItem.linkUrl

    override fun areContentsTheSame(oldItem: RecommendationViewEntity, newItem: RecommendationViewEntity): Boolean =
        oldItem == newItem
}
