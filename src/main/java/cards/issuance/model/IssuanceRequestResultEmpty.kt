/*
 * One shared instance stands for an empty result, and equality is identity.
 */
package cards.issuance.model

internal object IssuanceRequestResultEmpty : IssuanceRequestResult()
