/*
 * Closed set of singleton states a screen can be in, compared by identity.
 */
package app.screen.state

sealed class ScreenState {
    object Initial : ScreenState()
    object Loading : ScreenState()
    object Content : ScreenState()
    object Empty : ScreenState()
    object Error : ScreenState()
    object Refreshing : ScreenState()
    object Offline : ScreenState()
}
