package pelvenix

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.quasano.money.transfers.pelvenix.item.BankItem
import ru.quasano.money.transfers.pelvenix.item.HeaderItem
import ru.quasano.money.transfers.pelvenix.item.SbpBankItem
import ru.evtatia.sdk.gui.widget.headline.HeadlineSecondaryLargeView
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.ItemImageRoundIconLargeView
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.ItemVectorFadeIconLargeView

@StabilityInferred(parameters = 0)
internal class SbpBankListAdapter(
    private val onItemClick: (bankId: String) -> Unit
) : ListAdapter<SbpBankItem, RecyclerView.ViewHolder>(sbpBankItemDiffCallback) {

    /**
     * Placeholder banks get their own type so a holder built for a logo view is never reused for a
     * fade-icon view.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is BankItem -> if (item.sbpBankViewEntity.isPlaceholder()) {
            ITEM_VECTOR_FADE_ICON
        } else {
            ITEM_BANK_WITH_LOGO
        }
        is HeaderItem -> ITEM_HEADER
    }

    /**
     * Views are built in code, not inflated, so each type maps to exactly one widget class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolderBase<*> {
        val context = parent.context
        return when (viewType) {
            ITEM_BANK_WITH_LOGO -> {
                BankWithLogoViewHolder(ItemImageRoundIconLargeView(context))
            }
            ITEM_VECTOR_FADE_ICON -> {
                VectorFadeIconViewHolder(ItemVectorFadeIconLargeView(context))
            }
            ITEM_HEADER -> {
                HeaderViewHolder(HeadlineSecondaryLargeView(context))
            }
            else -> {
                // Only reachable if getItemViewType and this method fall out of step.
                throw RuntimeException("Unknown view type: $viewType")
            }
        }.also {
            // Each row spans the list's width.
            it.itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is BankItem -> {
                // Both bank view types extend BankItemViewHolder, so one cast covers them.
                val bankHolder = holder as BankItemViewHolder
                bankHolder.bind(item)

                // The listener is set again on every bind because recycled views must report the
                // bank now shown, not the one bound earlier.
                bankHolder.itemView.setOnClickListener {
                    onItemClick(item.sbpBankViewEntity.bankId)
                }
            }
            is HeaderItem -> {
                (holder as HeaderViewHolder).bind(item)
            }
        }
    }

    private companion object {
        const val ITEM_BANK_WITH_LOGO = 1
        const val ITEM_VECTOR_FADE_ICON = 2
        const val ITEM_HEADER = 3
    }
}
