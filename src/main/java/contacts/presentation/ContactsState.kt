/*
 * Models the contacts screen as loading with a filter, an error that records permanent permission
 * denial, or content.
 */
package contacts.presentation

import app.contacts2.Contact
import ui.contacts.ListItem

internal sealed class ContactsState {

    data class Loading(val filter: String) : ContactsState()

    data class Error(
        val isDeniedPermanently: Boolean
    ) : ContactsState()

    /**
     * filteredData defaults to null.
     */
    data class Content(
        val data: List<ListItem>,
        val rawData: List<Contact>,
        val filteredData: List<ListItem>? = null,
    ) : ContactsState()
}
