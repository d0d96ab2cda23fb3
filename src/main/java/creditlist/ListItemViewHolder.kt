/*
 * Holds a ListItemView for ToggleState items in the credit list.
 */
package creditlist

import app.credit.ToggleState
import ru.evtatia.sdk.gui.widgetV2.list.ListItemView

class ListItemViewHolder(view: ListItemView) :
    CreditItemViewHolder<ToggleState, ListItemView>(view) {

    override fun bindItem(item: ToggleState) {
    }
}
