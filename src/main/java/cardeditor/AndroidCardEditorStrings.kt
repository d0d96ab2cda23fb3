/*
 * Supplies the card editor labels from Android string resources, looking up the ids in
 * CardEditorResources through the context on every property read, so nothing is cached.
 */
package cardeditor

import android.content.Context
import loyalty.partners.CardEditorResources

internal class AndroidCardEditorStrings(private val context: Context) : CardEditorStrings {

    override val editButtonText: String
        get() = context.resources.getString(CardEditorResources.editButtonText)

    override val newCardTitle: String
        get() = context.resources.getString(CardEditorResources.newCardTitle)

    override val addButtonText: String
        get() = context.resources.getString(CardEditorResources.addButtonText)
}
