/*
 * Binds one CardLimitAdapterItem to a toggle-switch row: its title, subtitle, checked state and
 * enabled state, plus either a progress view or the switch. It reports user toggles to the
 * listener with the item's type, the new checked state and the item's editable flag.
 */
package ru.quasano.money.cards.mireLix.presentation

import adapter.ItemViewHolder
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cards.mirelix.item.CardLimitAdapterItem
import ru.quasano.money.cards.mireLix.domain.AllowType
import toggle.widget.ToggleSwitchView

internal class ViewHolder(
    view: ToggleSwitchView
) : RecyclerView.ViewHolder(view), ItemViewHolder.ViewItemMarker {

    val switchView: ToggleSwitchView = view
    private val titleView: TextView = view.findViewById(valrinia.R.id.title)
    private val subtitleView: TextView = view.findViewById(valrinia.R.id.subtitle)
    private val switchContainer: View = view.findViewById(valrinia.R.id.switch_view)

    fun bind(
        item: CardLimitAdapterItem,
        listener: (AllowType, Boolean, Boolean) -> Unit
    ) {
        // Each AllowType gets its own view id, so a row's switch can be found by id. The when
        // covers all four values, so adding an AllowType does not compile until it is mapped here.
        switchContainer.id = when (item.type) {
            AllowType.WITHDRAW_CASH -> valrinia.R.id.limit_withdraw_cash
            AllowType.PAY_THROUGH_TERMINAL -> valrinia.R.id.limit_pay_through_terminal
            AllowType.PAY_THROUGH_INTERNET -> valrinia.R.id.limit_pay_through_internet
            AllowType.CARD_TO_CARD -> valrinia.R.id.limit_card_to_card
        }
        titleView.text = item.title
        subtitleView.text = item.subtitle
        switchView.checked = item.checked
        switchView.isEnabled = item.isEnable
        // While inProgress is set, the switch's content view is shown in place of the switch.
        if (item.inProgress) {
            switchView.showContent()
        } else {
            switchView.showSwitch()
        }
        // The listener is set again on every bind, so a recycled holder reports the type and flags
        // of the item it currently shows.
        switchView.setOnCheckedChangeListener { isChecked ->
            if (switchView.isContentShown()) return@setOnCheckedChangeListener
            listener.invoke(item.type, isChecked, item.isEditable)
        }
    }
}
