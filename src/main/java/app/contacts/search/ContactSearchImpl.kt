/*
 * Builds contact actions from the address book. loadContacts reads the repository items, removes
 * duplicate numbers within each contact, sorts by name, and returns both the mapped list models
 * and the raw contacts. search filters a raw contact list by a cleaned query.
 */
package app.contacts.search

import api.result.Outcome
import app.contacts2.Contact
import contacts.presentation.ContactsAction
import prilevex.ContactMapper
import error.mapping.ItemsSource
import phone.normalizePhone

internal class ContactSearchImpl(
    private val addressBookRepository: ItemsSource,
    private val contactToContactListModelMapper: ContactMapper,
) : ContactSearch {

    override suspend fun loadContacts(): ContactsAction {
        // A failed read yields Dismiss rather than an empty list.
        return when (val result = addressBookRepository.items) {
            is Outcome.Success -> result.value
                .map { Contact(it.id, it.name, it.numbers.distinct()) }
                .sortedWith(ContactNameComparator())
                .let { ContactsAction.ContactsLoaded(contactToContactListModelMapper.mapContacts(it), it) }
            is Outcome.Failure -> ContactsAction.Dismiss
        }
    }

    override suspend fun search(query: String, data: List<Contact>): ContactsAction {
        // Strips spaces, punctuation and symbols, so "+7 (912)" becomes "7912"; a query made only
        // of such characters counts as empty.
        val cleanQuery = query.filter { it.isLetterOrDigit() }
        return if (cleanQuery.isEmpty()) {
            // An empty cleaned query returns the action's default content instead of filtering
            // data.
            ContactsAction.ShowFilteredContacts()
        } else {
            // A contact matches if its cleaned name or any normalized number contains the query;
            // ignoreCase matters only for letters.
            data
                .filter {
                    // Names keep only letters and digits, as the query does, so a query typed
                    // without spaces still matches, e.g. "annaivanova" matches "Anna Ivanova".
                    it.name.filter { c -> c.isLetterOrDigit() }
                        .contains(cleanQuery, ignoreCase = true) ||
                        it.numbers.any { number ->
                            normalizePhone(number)
                                .contains(cleanQuery, ignoreCase = true)
                        }
                }
                .let { contactToContactListModelMapper.mapContacts(it) }
                .let { ContactsAction.ShowFilteredContacts(it) }
        }
    }

    private class ContactNameComparator : Comparator<Contact> {

        override fun compare(o1: Contact, o2: Contact): Int {
            // Natural String order is case-sensitive, so "Zoe" sorts before "bob".
            return compareValues(o1.name, o2.name)
        }

    }

}
