package card.orderdetails

/**
 * One row of the card order details: the name of a detail and its value, both ready to show.
 */
internal data class OrderDetailItem(
    val title: String,
    val value: String
)
