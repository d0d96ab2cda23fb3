/*
 * Same title and value shape as OperationDetailItem, but a distinct DetailsItem subtype.
 */
package app.operation.model

data class OperationDetailOperationIdentifierItem(
    val title: CharSequence,
    val value: CharSequence
) : DetailsItem()
