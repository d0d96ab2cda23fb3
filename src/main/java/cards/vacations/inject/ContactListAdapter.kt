/*
 * Supplies RecyclerView rows for a list of CardVacation items. onCreateViewHolder builds an i_2
 * row as wide as the parent, and onBindViewHolder passes the item at that position, together with
 * the shared click callback, to ContactViewHolder.bind.
 */
package cards.vacations.inject

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.ListAdapter
import cards.vacation.CardVacation
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.i_2

internal class ContactListAdapter(
    private val onItemClick: (String) -> Unit
) : ListAdapter<CardVacation, ContactViewHolder>(CardVacationDiffCallback()) {

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onItemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val context = parent.context

        val view = i_2(context)

        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        return ContactViewHolder(view)
    }

}
