/*
 * Converts contacts into items for the contacts list. Each Contact becomes one PhoneItem holding
 * its id, its name and one ContactNumberItem per number. Each number is passed through
 * normalizePhone. The order of contacts and of numbers is kept.
 */
package prilevex

import app.contacts2.Contact
import phone.normalizePhone
import ru.quasano.money.contacts.domain.ContactNumberItem
import ui.contacts.ListItem
import ui.contacts.PhoneItem

class ContactMapper {

    fun mapContacts(
        value: List<Contact>
    ): List<ListItem> {
        return value.map { contact ->
            val contactId = contact.id
            val contactName = contact.name
            // Each number item repeats the contact's id and name alongside its normalized number.
            val numbers = contact.numbers.map { number ->
                ContactNumberItem(contactId, contactName, normalizePhone(number))
            }
            PhoneItem(contactId, contactName, numbers)
        }
    }
}
