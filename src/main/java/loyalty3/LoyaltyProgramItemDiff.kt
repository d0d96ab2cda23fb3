package loyalty3

import androidx.recyclerview.widget.DiffUtil
import loyaltyprogram.LoyaltyProgramItem

/**
 * Diff callback for [LoyaltyProgramAdapter]: a program keeps its row while its type stays the same;
 * contents are compared by equality.
 */
internal object LoyaltyProgramItemDiff {

    fun create(): DiffUtil.ItemCallback<LoyaltyProgramItem> =
        object : DiffUtil.ItemCallback<LoyaltyProgramItem>() {

            override fun areItemsTheSame(oldItem: LoyaltyProgramItem, newItem: LoyaltyProgramItem): Boolean =
                oldItem.type == newItem.type

            override fun areContentsTheSame(oldItem: LoyaltyProgramItem, newItem: LoyaltyProgramItem): Boolean =
                oldItem == newItem
        }
}
