/*
 * One contact row: an id, the display name and all of its phone numbers.
 */
package ui.contacts

import ru.quasano.money.contacts.domain.ContactNumberItem

internal data class PhoneItem(
    val id: String,
    val contactName: String,
    val numbers: List<ContactNumberItem>
) : ListItem()
