/*
 * Holds an item's id, shown name and selected flag; toString labels it DataModel.
 */
package app.selection

data class SelectableItem(
    val id: String,
    val displayName: String,
    val selected: Boolean
) {
    override fun toString(): String = "DataModel(id=$id, displayName=$displayName, selected=$selected)"
}
