/*
 * A cards failure with only an optional description, null by default.
 */
package api.cards

data class NoGooglePlayServicesFailure(val description: String? = null) : CardsFailure()
