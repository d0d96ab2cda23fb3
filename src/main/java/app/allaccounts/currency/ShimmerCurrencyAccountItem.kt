/*
 * Single placeholder row shown while loading; as an object, all shimmer rows are equal.
 */
package app.allaccounts.currency

object ShimmerCurrencyAccountItem : CurrencyAccountItem()
