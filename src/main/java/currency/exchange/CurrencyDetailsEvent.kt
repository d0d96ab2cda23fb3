/*
 * A closed set of four data-free singleton events for the currency details screen.
 */
package currency.exchange

internal sealed class CurrencyDetailsEvent {
    internal object Idle : CurrencyDetailsEvent()
    internal object Refresh : CurrencyDetailsEvent()
    internal object Retry : CurrencyDetailsEvent()
    internal object Dismiss : CurrencyDetailsEvent()
}
