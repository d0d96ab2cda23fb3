/*
 * A DetailsItem wrapping a single nullable protection code string.
 */
package app.operation.model

data class DetailsHeaderProtectionCodeItem(
    val value: String?
) : DetailsItem()
