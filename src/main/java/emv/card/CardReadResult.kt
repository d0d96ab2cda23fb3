/*
 * Three possible outcomes of a card read: no card, a failed read, or card data.
 */
package emv.card

sealed class CardReadResult {
	object NoCardFound : CardReadResult()
	object ReadFailed : CardReadResult()
	data class Success(val cardInfo: CardReaderData) : CardReadResult()
}
