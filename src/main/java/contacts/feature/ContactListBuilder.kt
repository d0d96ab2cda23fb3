/*
 * Builds a grouped list with one group, a headline with a localized title followed by one row per
 * contact. reset removes that group again.
 */
package contacts.feature

import adapter.ClickableItem
import android.content.res.Resources
import app.grouped.adapter.GroupedAdapter
import io.you.money.R
import ui.items.HeadlineItem2
import ui.items.ItemsGroup

internal class ContactListBuilder(
    private val resources: Resources
) : GroupedAdapter() {

    fun reset() {
        removeGroup(0)
    }

    fun showContacts(contacts : List<ClickableItem>) {
        val builder = ItemsGroup.Builder().setSecondaryItems(ArrayList())
        val item = HeadlineItem2(resources.getString(R.string.contact_list_сontacts_title))

        addGroup(builder.addPrimaryItem(item).build())
        for (contact in contacts) {
            // Index 0 is assumed to be the group added just above, so reset should come before
            // showing a new list.
            appendItem(0, contact)
        }
    }

}
