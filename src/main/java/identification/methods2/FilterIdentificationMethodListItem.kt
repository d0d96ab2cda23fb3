/*
 * Immutable list item pairing an IdentificationMethodFilterType with a filter title and text;
 * toString prints all three fields.
 */
package identification.methods2

import ru.quasano.money.identification.model.IdentificationMethodFilterType

data class FilterIdentificationMethodListItem(
    val type: IdentificationMethodFilterType,
    val filterTitle: String,
    val filterText: String
): ListItem {
    override fun toString(): String {
        return "FilterIdentificationMethodListItem(type=$type, filterTitle=$filterTitle, filterText=$filterText)"
    }
}
