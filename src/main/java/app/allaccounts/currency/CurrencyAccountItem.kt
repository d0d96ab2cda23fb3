/*
 * Sealed root of the currency list rows, so `when` over its subtypes is exhaustive.
 */
package app.allaccounts.currency

sealed class CurrencyAccountItem
