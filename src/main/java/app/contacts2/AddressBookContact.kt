/*
 * Data class holding an id, a name and a list of numbers.
 */
package app.contacts2

public data class AddressBookContact(
    val id: String,
    val name: String,
    val numbers: List<String>
)
