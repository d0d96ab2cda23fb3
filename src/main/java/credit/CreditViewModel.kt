/*
 * Sealed base of the credit display models, so a when over it can be exhaustive.
 */
package credit

sealed class CreditViewModel
