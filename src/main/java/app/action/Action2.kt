/*
 * Sealed action type whose only shown case carries a URL string.
 */
package app.action

sealed class Action2 {
    data class LinkAction(val url: String) : Action2()
}
