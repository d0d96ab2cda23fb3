/*
 * Singleton row with no data, so any two references compare equal.
 */
package valrovel.adapter

internal object TextInfoItem : PaymentInstrumentItem()
