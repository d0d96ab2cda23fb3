/*
 * Declares a sealed class with no members of its own.
 */
package app.ui.currencies

sealed class CurrencyHelper
