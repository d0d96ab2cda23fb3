/*
 * Fills one recycled row with a vacation. The title is the country name, and the subtitle is the
 * from and to dates, both in the long date format.
 */
package cards.vacations.inject

import adapter.ItemViewHolder
import androidx.recyclerview.widget.RecyclerView
import app.datetime.DateFormats
import cards.vacation.CardVacation
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.i_2

internal class ContactViewHolder(private val view: i_2) : RecyclerView.ViewHolder(view), ItemViewHolder.ViewItemMarker {

    fun bind(item: CardVacation, listener: (String) -> Unit) {
        view.setTitle(item.countryName)
        view.setSubTitle(
            "${item.from.format(DateFormats.LONG_DATE_FORMATTER)} — ${
                item.to.format(
                    DateFormats.LONG_DATE_FORMATTER
                )
            }"
        )
        // Each bind replaces the click listener, so a recycled row reports only its current item's
        // id.
        view.setOnClickListener { listener(item.id) }
    }
}
