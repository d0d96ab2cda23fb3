/*
 * Sealed root of all row kinds, letting the adapter switch exhaustively on type.
 */
package valrovel.adapter

sealed class PaymentInstrumentItem
