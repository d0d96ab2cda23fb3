/*
 * Closed set of card tokenization states; only AlreadyTokenized carries data, its selected flag.
 */
package app.cards.googlepay2

sealed class CardGooglePayTokenizationState {
    object Untokenized : CardGooglePayTokenizationState()
    data class AlreadyTokenized(val isSelected: Boolean) : CardGooglePayTokenizationState()
    object Pending : CardGooglePayTokenizationState()
    object Failed : CardGooglePayTokenizationState()
}
