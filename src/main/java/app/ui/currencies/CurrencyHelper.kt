package app.ui.currencies

/**
 * Sealed and internal with no subtypes declared here.
 */
internal sealed class CurrencyHelper
