package contacts

/**
 * An address book contact as the recipient screen lists it: its id in the address book, its
 * name and every number it holds.
 */
data class ContactItemModel(
    val systemId: String,
    val name: String,
    val numbers: List<ContactNumberItemModel>
)
