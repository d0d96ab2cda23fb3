/*
 * Data class of id, name and numbers; equality compares all three.
 */
package app.contacts2

public data class Contact(
    val id: String,
    val name: String,
    val numbers: List<String>
)
