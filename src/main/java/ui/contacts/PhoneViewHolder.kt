/*
 * Fills a large list item with a contact's name, a number or count line, and a letter avatar.
 */
package ui.contacts

import phone.formatInternational
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemImageRoundDetailLargeView
import transfer.R
import adapter.ItemViewHolder.ViewItemMarker

internal class PhoneViewHolder(
    val view: ItemImageRoundDetailLargeView
) : ItemViewHolder<PhoneItem>(view), ViewItemMarker {

    fun bind(item: PhoneItem) {
        view.setTitle(item.contactName)
        // With exactly one number, the subtitle is that number formatted internationally. With
        // three numbers, it is the plural string for quantity 3 with "3" as its argument, and zero
        // numbers also take the plural branch.
        view.setSubTitle(
            if (item.numbers.size == 1) {
                formatInternational(item.numbers.first().number)
            } else {
                view.resources.getQuantityString(
                    R.plurals.transfer_contacts_picker_number,
                    item.numbers.size,
                    item.numbers.size.toString()
                )
            }
        )
        view.setLeftImage(createLetterDrawable(view.context, item.contactName))
    }
}
