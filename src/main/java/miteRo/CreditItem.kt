package miteRo

/**
 * An item of the POS credit details: a document or an insurance. Sealed, so a when over the items
 * stays exhaustive.
 */
sealed class CreditItem
