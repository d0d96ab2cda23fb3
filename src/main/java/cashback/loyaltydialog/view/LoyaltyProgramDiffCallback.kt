package cashback.loyaltydialog.view

import androidx.recyclerview.widget.DiffUtil
import cashback.card.CashbackProgramCardViewEntity

/**
 * Diff callback for [LoyaltyProgramDialogAdapter]: a program card keeps its row while its id stays
 * the same; contents are compared by equality, so a change of the progress flag rebinds the card.
 */
internal class LoyaltyProgramDiffCallback : DiffUtil.ItemCallback<CashbackProgramCardViewEntity>() {

    override fun areItemsTheSame(
        oldItem: CashbackProgramCardViewEntity,
        newItem: CashbackProgramCardViewEntity
    ): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: CashbackProgramCardViewEntity,
        newItem: CashbackProgramCardViewEntity
    ): Boolean = oldItem == newItem
}
