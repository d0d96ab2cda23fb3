/*
 * Lets an implementer be given a RecipientByPhoneCallbacks instance, or null.
 */
package contacts2

import app.contacts.di.RecipientByPhoneCallbacks

interface ContactsIntegrationTarget {
    fun setContactsIntegration(contactsIntegration: RecipientByPhoneCallbacks?)
}
