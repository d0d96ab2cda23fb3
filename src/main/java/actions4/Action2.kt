/*
 * Sealed hierarchy of actions; its one variant wraps a URL string.
 */
package actions4

public sealed class Action2 {
    public data class LinkAction(val url: String) : Action2()
}
