package app.loyalty.mapping

/**
 * Cashback partner as the partner screens use it: its title, the address of its logo and the
 * address of its shop.
 */
data class CashbackPartner(
    val title: String,
    val logoUrl: String,
    val shopUrl: String
)
