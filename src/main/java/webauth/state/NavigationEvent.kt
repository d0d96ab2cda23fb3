/*
 * Navigation events: four singletons and OpenNextScreen, the only one carrying data, a redirect
 * URL.
 */
package webauth.state

sealed class NavigationEvent {

    object Back : NavigationEvent() {
        override fun toString(): String = javaClass.toString()
    }
    /**
     * As a data class, two events with equal redirect URLs compare equal.
     */
    data class OpenNextScreen constructor(
        val redirectUrl: String
    ) : NavigationEvent()

    object Retry : NavigationEvent() {
        override fun toString(): String = javaClass.toString()
    }

    object Finish : NavigationEvent() {
        override fun toString(): String = javaClass.toString()
    }
    object Close : NavigationEvent() {
        override fun toString(): String = javaClass.toString()
    }
}
