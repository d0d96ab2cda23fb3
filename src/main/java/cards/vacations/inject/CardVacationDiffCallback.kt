package cards.vacations.inject

import androidx.recyclerview.widget.DiffUtil
import cards.vacation.CardVacation

/**
 * Diff of the vacations list: a row stands for the vacation with the same id, its content is the whole vacation.
 */
internal class CardVacationDiffCallback : DiffUtil.ItemCallback<CardVacation>() {

    override fun areItemsTheSame(oldItem: CardVacation, newItem: CardVacation): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CardVacation, newItem: CardVacation): Boolean = oldItem == newItem
}
