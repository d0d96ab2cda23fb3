package cashback

/**
 * Texts of the dialog that confirms changing a cashback category: its [title], [message] and the labels of its
 * [yes] and [no] buttons.
 */
data class CashbackChangeDialogViewEntity(
    val title: String,
    val message: String,
    val yes: String,
    val no: String
)
