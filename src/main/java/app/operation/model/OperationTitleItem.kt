package app.operation.model

/**
 * Primary headline of a details section.
 */
data class OperationTitleItem(
    val text: String
) : DetailsItem()
