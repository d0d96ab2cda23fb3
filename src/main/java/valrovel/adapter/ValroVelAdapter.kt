/*
 * Renders PaymentInstrumentItem rows with ListAdapter, diffed by
 * PaymentInstrumentItemDiffCallback. getItemViewType turns each item's kind into a
 * ValroVelItemType ordinal, and onCreateViewHolder turns that ordinal back into the matching
 * holder. onBindViewHolder then casts the item to the holder's kind and binds it. Row clicks and
 * switch toggles go to the two constructor callbacks.
 */
package valrovel.adapter

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.ListAdapter
import ru.quasano.money.payments.valroVel.adapter.ValroVelItemType
import ru.quasano.money.payments.valroVel.adapter.ValroVelItemType.*
import ru.evtatia.sdk.gui.gui.e
import ru.evtatia.sdk.gui.gui.j_2
import ru.evtatia.sdk.gui.utils.extensions.f
import ru.evtatia.sdk.gui.widget.headline.HeadlineSecondaryLargeView
import ru.evtatia.sdk.gui.widgetV2.list.ItemSecondarySwitchView
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.a_2

/**
 * onItemClick receives the bound item for every row kind, including titles and info text;
 * onCheckboxChecked receives only the new switch state.
 */
internal class ValroVelAdapter(
    private val onItemClick: (info: PaymentInstrumentItem) -> Unit,
    private val onCheckboxChecked: (isChecked: Boolean) -> Unit
) : ListAdapter<PaymentInstrumentItem, BaseViewHolder<*>>(
    PaymentInstrumentItemDiffCallback()
) {

    /**
     * Exhaustive because PaymentInstrumentItem is sealed, so a new item kind must be mapped here
     * before it compiles; the ordinal is decoded back by values()[viewType] in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is WalletItem -> WALLET
            is TextInfoItem -> TEXT_INFO
            is CheckboxConfirmationItem -> CHECKBOX_CONFIRMATION
            is BankCardItem -> BANK_CARD
            is NewBankCardItem -> NEW_BANK_CARD
            is GroupTitleItem -> GROUP_TITLE
        }.ordinal
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // The casts below rely on the holder having been created for this same position's view
        // type; a mismatch throws ClassCastException.
        val item = getItem(position)
        when (holder) {
            is WalletItemViewHolder -> holder.bind(item as WalletItem)
            is BankCardViewHolder -> holder.bind(item as BankCardItem)
            is NewBankCardViewHolder -> holder.bind(item as NewBankCardItem)
            is CheckboxConfirmationViewHolder -> {
                item as CheckboxConfirmationItem
                holder.bind(item)
                (holder.itemView as SwitchCompat).run {
                    isChecked = item.checked
                    // Replaces any listener set by an earlier bind, so only one callback is
                    // attached per view.
                    setOnCheckedChangeListener { _, isChecked ->
                        onCheckboxChecked(isChecked)
                    }
                }
            }
            is TextInfoViewHolder -> holder.bind(item as TextInfoItem)
            is GroupTitleViewHolder -> holder.bind(item as GroupTitleItem)
        }
        // Set for every holder kind, so a tap on any row, including headings, reaches onItemClick
        // with that row's item.
        holder.itemView.setOnClickListener {
            onItemClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // values()[viewType] assumes viewType came from getItemViewType; any other number throws
        // ArrayIndexOutOfBoundsException.
        return when (ValroVelItemType.values()[viewType]) {
            // Wallet, bank card and new card rows all use an a_2 view with full width and wrapped
            // height.
            WALLET -> WalletItemViewHolder(
                a_2(parent.context).apply { layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT) }
            )
            TEXT_INFO -> TextInfoViewHolder(
                TextView(parent.context).apply {
                    // One value read from the parent is used for all four sides of padding.
                    val padding = parent.f(e.K)
                    setPadding(padding, padding, padding, padding)
                    TextViewCompat.setTextAppearance(this, j_2.o)
                }
            )
            CHECKBOX_CONFIRMATION -> CheckboxConfirmationViewHolder(
                ItemSecondarySwitchView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                }
            )
            BANK_CARD -> BankCardViewHolder(
                a_2(parent.context).apply { layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT) }
            )
            NEW_BANK_CARD -> NewBankCardViewHolder(
                a_2(parent.context).apply { layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT) }
            )
            GROUP_TITLE -> GroupTitleViewHolder(
                HeadlineSecondaryLargeView(parent.context)
            )
        }
    }
}
