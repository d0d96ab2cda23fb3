/*
 * Holds a title and a description as CharSequence values.
 */
package pfm.models

data class EntryPointViewEntity(
    val title: CharSequence,
    val description: CharSequence
)
