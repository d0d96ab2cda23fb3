package cardeditor

/**
 * Texts for the card editor screen, kept separate from the Android resources.
 */
internal interface CardEditorStrings {

    val editButtonText: String

    val newCardTitle: String

    val addButtonText: String
}
