package emv.card

/**
 * Card data read over NFC: the card number and the expiry month and two-digit year, as text.
 */
data class CardReaderData(
	val cardNumber: String,
	val expireDateMonth: String,
	val expireDateYear: String
)
