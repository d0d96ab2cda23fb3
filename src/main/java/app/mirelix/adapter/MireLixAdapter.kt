package app.mirelix.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import cards.mirelix.item.CardLimitAdapterItem
import ru.quasano.money.cards.mireLix.domain.AllowType
import ru.quasano.money.cards.mireLix.presentation.ViewHolder
import toggle.widget.ToggleSwitchView

/**
 * Card limit rows, one toggle per limit type. A toggle change reports the limit type, the requested
 * state and whether the limit may be edited.
 */
internal class MireLixAdapter(
    private val listener: (AllowType, Boolean, Boolean) -> Unit
) : ListAdapter<CardLimitAdapterItem, ViewHolder>(CardLimitDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ToggleSwitchView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    /**
     * Rows are identified by limit type; contents are compared by all fields, so a change of the
     * checked or progress mark rebinds the row.
     */
    private class CardLimitDiffCallback : DiffUtil.ItemCallback<CardLimitAdapterItem>() {

        override fun areItemsTheSame(oldItem: CardLimitAdapterItem, newItem: CardLimitAdapterItem): Boolean =
            oldItem.type == newItem.type

        override fun areContentsTheSame(oldItem: CardLimitAdapterItem, newItem: CardLimitAdapterItem): Boolean =
            oldItem == newItem
    }
}
