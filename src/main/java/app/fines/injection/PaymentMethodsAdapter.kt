/*
 * Shows a RecyclerView list of CardSelection rows (saved cards, an add-card action, a section
 * header and a progress row) and reports the clicked row to listener. setItems replaces the whole
 * list. getItemViewType uses each row's layout id as its view type, and onCreateViewHolder
 * inflates that id and picks the matching holder. Each holder's bind casts the row to its own item
 * type.
 */
package app.fines.injection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.cards2.CardSelection
import app.cards2.CardSelection.AddCardItem
import app.cards2.CardSelection.CardItem
import app.cards2.CardSelection.ProgressItem
import app.cards2.CardSelection.SectionHeaderItem
import app.checkout.CardUtils
import app.common2.R
import com.yandex.money.api.model.CardBrand
import ru.evtatia.sdk.gui.widget.list.BaseListItemView
import ru.evtatia.sdk.gui.widget.list.ListItemLargeObjectImageView

internal class PaymentMethodsAdapter(
    private val listener: (CardSelection) -> Unit
) : RecyclerView.Adapter<PaymentMethodsAdapter.BaseViewHolder<*>>() {

    /**
     * Replaced as a whole by setItems. Read both when binding and at click time, so a click
     * reports the entry at the current position.
     */
    private var items: List<CardSelection> = emptyList()

    override fun getItemCount(): Int = items.size

    /**
     * The when has no else branch, so it compiles only while it covers every CardSelection case. A
     * new case needs a branch here and a matching holder in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is CardSelection.CardItem -> R.layout.card_item
            CardSelection.AddCardItem -> R.layout.add_card_item
            CardSelection.SectionHeaderItem -> R.layout.section_header
            CardSelection.ProgressItem -> R.layout.progress_item
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(viewType, parent, false)
        // Each pairing must match getItemViewType. bind casts the row to the holder's type
        // unchecked, so a wrong pairing fails with ClassCastException only in holders whose
        // bindItem override takes the item, such as CardViewHolder.
        return when (viewType) {
            R.layout.card_item -> CardViewHolder(view)
            R.layout.section_header -> PlaceholderViewHolder(view)
            R.layout.add_card_item -> ActionViewHolder(view)
            R.layout.progress_item -> SubtitleViewHolder(view)
            else -> error("Unknown View Type")
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible row. No diff is computed, so there are no
     * per-item animations.
     */
    fun setItems(newItems: List<CardSelection>) {
        items = newItems
        notifyDataSetChanged()
    }

    /**
     * clickTarget defaults to the whole row, so every holder here listens for clicks on its full
     * container.
     */
    abstract inner class BaseViewHolder<T : Any>(
        val containerView: View,
        clickTarget: View = containerView
    ) : RecyclerView.ViewHolder(containerView) {
        init {
            clickTarget.setOnClickListener {
                // adapterPosition is NO_POSITION while a row is being removed or laid out. Without
                // this check, items[-1] would throw.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener(items[adapterPosition])
                }
            }
        }

        fun bind(data: CardSelection) {
            @Suppress("UNCHECKED_CAST")
            bindItem(data as T)
        }

        /**
         * A no-op by default, so header and add-card rows show only their inflated layout.
         */
        open fun bindItem(data: T) {}
    }

    inner class PlaceholderViewHolder(containerView: View) : BaseViewHolder<SectionHeaderItem>(containerView)

    inner class CardViewHolder(containerView: View) : BaseViewHolder<CardItem>(containerView) {
        override fun bindItem(data: CardItem) {
            with(data.card) {
                // The title is the card's panFragment after CardUtils.maskPan, not the raw
                // fragment.
                containerView.findViewById<ListItemLargeObjectImageView>(R.id.tvCardPan).setTitle(CardUtils.maskPan(panFragment))
                containerView.findViewById<ListItemLargeObjectImageView>(R.id.tvCardPan).setLeftIcon(
                    ContextCompat.getDrawable(
                        containerView.findViewById<ListItemLargeObjectImageView>(R.id.tvCardPan).context,
                        when (cardBrand) {
                            CardBrand.VISA -> R.drawable.visa
                            CardBrand.MASTER_CARD -> R.drawable.master_card
                            CardBrand.MIR -> R.drawable.mir
                            CardBrand.AMERICAN_EXPRESS -> R.drawable.american_express
                            CardBrand.JCB -> R.drawable.jcb
                            CardBrand.UNION_PAY -> R.drawable.unionpay
                            CardBrand.MAESTRO -> R.drawable.maestro
                            CardBrand.UNKNOWN -> R.drawable.unknown
                        }
                    )
                )
            }
        }
    }

    inner class ActionViewHolder(containerView: View) : BaseViewHolder<AddCardItem>(containerView)

    inner class SubtitleViewHolder(containerView: View) : BaseViewHolder<ProgressItem>(containerView) {
        override fun bindItem(data: ProgressItem) {
            // Always sets the same subtitle from a string resource. The ProgressItem itself is
            // never read.
            containerView.findViewById<BaseListItemView>(R.id.tvAdditionalInfo).setSubtitle(containerView.findViewById<BaseListItemView>(R.id.tvAdditionalInfo).context.getString(R.string.cps_attach_payment_method_additional_info))
        }
    }
}
