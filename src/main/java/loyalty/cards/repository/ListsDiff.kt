/*
 * Groups items of type T into added, removed and updated lists.
 */
package loyalty.cards.repository

internal data class ListsDiff<T>(
    val added: List<T>,
    val removed: List<T>,
    val updated: List<T>
)
