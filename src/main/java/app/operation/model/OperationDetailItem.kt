/*
 * A DetailsItem holding a title and a value as CharSequence, so styled text fits.
 */
package app.operation.model

data class OperationDetailItem(
    val title: CharSequence,
    val value: CharSequence
) : DetailsItem()
