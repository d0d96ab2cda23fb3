package contacts

/**
 * One number of an address book contact, with the contact's id and name so that it can be
 * offered on its own when the user picks between the contact's numbers.
 */
data class ContactNumberItemModel(
    val systemId: String,
    val name: String,
    val number: String
)
