/*
 * Read-only text labels for the card editor's buttons and new-card title.
 */
package cardeditor

interface CardEditorStrings {

    val editButtonText: String

    val newCardTitle: String

    val addButtonText: String
}
