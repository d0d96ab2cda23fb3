/*
 * Defines every input the contacts screen can receive: permission results, loaded contacts, filter
 * text, filtered results, retry, refresh, dismissal and contact-number choices.
 */
package contacts.presentation

import app.contacts2.Contact
import ru.quasano.money.contacts.domain.ContactNumberItem
import ui.contacts.ListItem

sealed class ContactsAction {

    data class PermissionDenied(val isDeniedPermanently: Boolean) : ContactsAction()

    /**
     * filteredData defaults to null, so the action can be sent without a filtered list.
     */
    data class ShowFilteredContacts(val filteredData: List<ListItem>? = null) : ContactsAction()

    object Retry : ContactsAction() {
        /**
         * Plain objects lack a data-class toString, so each returns just its simple class name.
         */
        override fun toString(): String = javaClass.simpleName
    }

    object Dismiss : ContactsAction() {
        override fun toString(): String = javaClass.simpleName
    }

    object Refresh : ContactsAction() {
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * Pairs the display items with the raw contact list.
     */
    data class ContactsLoaded(
        val data: List<ListItem>,
        val rawData: List<Contact>,
    ) : ContactsAction()

    data class ProceedContactCallback(
        val contact: ContactNumberItem
    ) : ContactsAction()

    data class ShowNumberChooser(
        val numbers: List<ContactNumberItem>
    ) : ContactsAction()

    data class FilterContacts(val filter: String) : ContactsAction()
}
