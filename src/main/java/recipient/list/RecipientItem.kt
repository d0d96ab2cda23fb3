/*
 * Sealed root of all row kinds, so the adapter's when checks are exhaustive.
 */
package recipient.list

sealed class RecipientItem
