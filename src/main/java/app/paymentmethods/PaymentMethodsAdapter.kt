/*
 * Shows a list of WalletState items in a RecyclerView, using one of three row holders chosen by
 * item type. getItemViewType returns a layout resource id, and onCreateViewHolder both inflates
 * that id and maps it to a holder class, so the two must stay in step. Each holder binds its row's
 * widget from the item and sends taps through handleClick. Swipe deletion reaches deleteItem from
 * SwipeDeleteCallback through the SwipeCallbackAdapter interface. The items list is the only
 * shared state: binding, clicks and swipes all read it by the holder's current adapter position.
 */
package app.paymentmethods

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.checkout.CardUtils
import app.common2.DrawableIds
import app.common2.LayoutIds
import app.common2.StringIds
import app.common2.ViewIds
import wallet.WalletState
import com.yandex.money.api.model.CardBrand
import java.util.Locale
import kotlinx.android.extensions.LayoutContainer
import ru.evtatia.sdk.gui.widget.list.ListItemLargeObjectImageView

/**
 * Lists payment methods as WalletState rows; row clicks go to listener and completed swipes go to
 * paymentMethodDelete, each with the row's current item.
 */
class PaymentMethodsAdapter(
    private val listener: (WalletState) -> Unit,
    private val paymentMethodDelete: (WalletState) -> Unit
) : RecyclerView.Adapter<PaymentMethodsAdapter.BaseItemViewHolder>(),
    SwipeDeleteCallback.SwipeCallbackAdapter {
    /**
     * Replaced whole by setItems and never changed in place; it starts empty, so no rows show
     * until the first setItems call.
     */
    private var items: List<WalletState> = listOf()

    /**
     * SwipeDeleteCallback uses this to decide swipe directions; an out-of-range position throws
     * here, and that caller catches it.
     */
    override fun getItem(position: Int) = items[position]

    fun setItems(items: List<WalletState>) {
        this.items = items
        // Full refresh, because the new list is not compared with the old one; every visible row
        // binds again.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * The returned value is also the layout that gets inflated. Idle and Balance share the wallet
     * row, and Loaded and CardsState share the section row. CardSelected and any other state, such
     * as a CardOperation, use the card row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is WalletState.Idle -> LayoutIds.wallet_section_item
            is WalletState.Balance -> LayoutIds.wallet_section_item
            is WalletState.Loaded -> LayoutIds.section_item
            is WalletState.CardSelected -> LayoutIds.card_item
            is WalletState.CardsState -> LayoutIds.section_item
            else -> LayoutIds.card_item
        }
    }

    override fun onBindViewHolder(holder: BaseItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // section_item has no case of its own and falls to ActionViewHolder; any new layout
        // returned by getItemViewType would land there too unless it is added here.
        return when (viewType) {
            LayoutIds.wallet_section_item -> WalletViewHolder(view)
            LayoutIds.card_item -> CardViewHolder(view)
            else -> ActionViewHolder(view)
        }
    }

    abstract inner class BaseItemViewHolder(containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        /**
         * LayoutContainer requires this property, which supplies the root view for its view
         * lookups.
         */
        override val containerView: View? = containerView

        /**
         * The default does nothing, so a holder given an item type it does not handle keeps
         * whatever it showed before.
         */
        open fun bind(item: WalletState) = Unit
    }

    inner class WalletViewHolder(containerView: View) : BaseItemViewHolder(containerView) {
        init {
            // The listener is set once per holder, not on each bind; handleClick looks up the item
            // at click time, so a recycled holder reports the row it now shows.
            containerView.setOnClickListener { handleClick(this) }
        }

        override fun bind(item: WalletState) {
            when (item) {
                is WalletState.Balance -> {
                    // The balance is formatted with a format string resource under Locale.ENGLISH,
                    // so the number is written the same way whatever the device locale.
                    itemView.findViewById<ListItemLargeObjectImageView>(ViewIds.wallet)
                        .setValue(String.format(Locale.ENGLISH, itemView.resources.getString(StringIds.yf_double_format), item.balance))
                    itemView.findViewById<ListItemLargeObjectImageView>(ViewIds.wallet)
                        .setEnabled(item.enabled)
                    // The subtitle is cleared because a recycled holder may still show the Idle
                    // subtitle.
                    itemView.findViewById<ListItemLargeObjectImageView>(ViewIds.wallet)
                        .setSubtitle("")
                }
                is WalletState.Idle -> {
                    // Idle clears the value and enables the row, undoing what an earlier Balance
                    // bind on this holder may have set.
                    itemView.findViewById<ListItemLargeObjectImageView>(ViewIds.wallet)
                        .setValue("")
                    itemView.findViewById<ListItemLargeObjectImageView>(ViewIds.wallet)
                        .setEnabled(true)
                    itemView.findViewById<ListItemLargeObjectImageView>(ViewIds.wallet)
                        .setSubtitle(itemView.context.getString(StringIds.wallet_idle_subtitle))
                }
                else -> Unit
            }
        }
    }

    inner class CardViewHolder(containerView: View) : BaseItemViewHolder(containerView) {
        init {
            containerView.setOnClickListener { handleClick(this) }
        }

        override fun bind(item: WalletState) {
            when (item) {
                is WalletState.CardSelected -> {
                    itemView.findViewById<ListItemLargeObjectImageView>(ViewIds.card)
                        .setTitle(CardUtils.maskPan(item.card.panFragment))
                    // The icon is chosen by card brand; this when is used as an argument and lists
                    // every CardBrand constant, so a new brand will not compile until it is
                    // mapped.
                    itemView.findViewById<ListItemLargeObjectImageView>(ViewIds.card)
                        .setLeftIcon(
                            ContextCompat.getDrawable(
                                itemView.findViewById<ListItemLargeObjectImageView>(ViewIds.card).context,
                                when (item.card.cardBrand) {
                                    CardBrand.VISA -> DrawableIds.ic_card_visa
                                    CardBrand.MASTER_CARD -> DrawableIds.ic_card_mastercard
                                    CardBrand.MIR -> DrawableIds.ic_card_mir
                                    CardBrand.AMERICAN_EXPRESS -> DrawableIds.ic_card_amex
                                    CardBrand.JCB -> DrawableIds.ic_card_jcb
                                    CardBrand.UNION_PAY -> DrawableIds.ic_card_union_pay
                                    CardBrand.MAESTRO -> DrawableIds.ic_card_maestro
                                    CardBrand.UNKNOWN -> DrawableIds.ic_card_unknown
                                }
                            )
                        )
                }
                is WalletState.CardOperation -> {
                    // CardOperation rows mask cardNumber rather than a card's panFragment, and
                    // choose the icon by operation subclass instead of by brand.
                    itemView.findViewById<ListItemLargeObjectImageView>(ViewIds.card)
                        .setTitle(CardUtils.maskPan(item.cardNumber))
                    itemView.findViewById<ListItemLargeObjectImageView>(ViewIds.card)
                        .setLeftIcon(
                            ContextCompat.getDrawable(
                                itemView.findViewById<ListItemLargeObjectImageView>(ViewIds.card).context,
                                when (item) {
                                    is WalletState.CardOperation.Pending -> DrawableIds.ic_card_visa
                                    is WalletState.CardOperation.Success -> DrawableIds.ic_card_mastercard
                                    is WalletState.CardOperation.Failure -> DrawableIds.ic_card_mir
                                    is WalletState.CardOperation.Cancelled -> DrawableIds.ic_card_unknown
                                }
                            )
                        )
                }
                else -> Unit
            }
        }
    }

    inner class ActionViewHolder(containerView: View) : BaseItemViewHolder(containerView) {
        init {
            containerView.setOnClickListener { handleClick(this) }
        }

        /**
         * Loaded and CardsState set the same titles; only their cards flag decides which string is
         * shown.
         */
        override fun bind(item: WalletState) {
            when (item) {
                is WalletState.Loaded -> {
                    if (item.cardNumber)
                        itemView.findViewById<ListItemLargeObjectImageView>(ViewIds.action)
                            .setTitle(itemView.context.getString(StringIds.action_title_available))
                    else
                        itemView.findViewById<ListItemLargeObjectImageView>(ViewIds.action)
                            .setTitle(itemView.context.getString(StringIds.action_title_unavailable))
                }
                is WalletState.CardsState -> {
                    if (item.hasCards)
                        itemView.findViewById<ListItemLargeObjectImageView>(ViewIds.action)
                            .setTitle(itemView.context.getString(StringIds.action_title_available))
                    else
                        itemView.findViewById<ListItemLargeObjectImageView>(ViewIds.action)
                            .setTitle(itemView.context.getString(StringIds.action_title_unavailable))
                }
                else -> Unit
            }
        }
    }

    private fun handleClick(viewHolder: BaseItemViewHolder) {
        // adapterPosition is NO_POSITION while the row is being removed or before layout catches
        // up with a data change; the click is dropped then instead of indexing items with -1.
        if (viewHolder.adapterPosition != RecyclerView.NO_POSITION)
            listener.invoke(items[viewHolder.adapterPosition])
    }

    /**
     * Every holder this adapter creates passes, so the check only screens out holders created
     * elsewhere.
     */
    override fun isItemViewHolder(viewHolder: RecyclerView.ViewHolder?) =
        viewHolder is BaseItemViewHolder

    override fun deleteItem(viewHolder: RecyclerView.ViewHolder?) {
        // A null holder gives a null position, and nothing is deleted.
        val position = viewHolder?.adapterPosition
        if (isItemViewHolder(viewHolder) && position != null && position != RecyclerView.NO_POSITION) {
            // This only reports the item; the row stays in items until a new list is passed to
            // setItems.
            paymentMethodDelete.invoke(items[viewHolder!!.adapterPosition])
        }
    }

}
