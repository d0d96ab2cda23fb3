package app.operation.model

/**
 * Full-width button row; only its text comes from the item, a tap always retries.
 */
data class ActionButtonItem(
    val text: String
) : DetailsItem()
