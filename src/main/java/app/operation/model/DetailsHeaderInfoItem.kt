/*
 * A DetailsItem with a title and an optional value that defaults to null.
 */
package app.operation.model

data class DetailsHeaderInfoItem(
    val title: String,
    val value: String? = null
) : DetailsItem()
