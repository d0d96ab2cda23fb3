package app.operation.model

/**
 * Secondary headline that opens a group of detail rows.
 */
data class OperationSubtitleItem(
    val text: String
) : DetailsItem()
