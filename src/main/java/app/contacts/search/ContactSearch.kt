/*
 * Loads contacts and filters a supplied contact list by a query, each yielding a ContactsAction.
 */
package app.contacts.search

import app.contacts2.Contact
import contacts.presentation.ContactsAction

interface ContactSearch {

    suspend fun loadContacts(): ContactsAction

    suspend fun search(query: String, data: List<Contact>): ContactsAction
}
