/*
 * Back and Dismiss navigation effects; each prints its simple name.
 */
package feedback

sealed class NavigationEffect {

    object Back: NavigationEffect()
    object Dismiss: NavigationEffect()

    override fun toString(): String = this.javaClass.simpleName
}
