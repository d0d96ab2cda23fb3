/*
 * Closed set of the four states a button can be put into.
 */
package app.confirm.toggle

sealed class ButtonState {

    object Loading : ButtonState()

    object Disabled : ButtonState()

    object Enabled : ButtonState()

    object Hidden : ButtonState()
}
