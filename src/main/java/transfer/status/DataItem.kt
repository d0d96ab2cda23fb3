package transfer.status

/**
 * One row of the me-to-me transfer status details list: a title and its value.
 */
data class DataItem(
    val title: String,
    val value: String
)
