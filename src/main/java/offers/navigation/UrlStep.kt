/*
 * Navigation step: ShowUrl carries a URL, and Idle prints its class name.
 */
package offers.navigation

sealed interface UrlStep {
    data class ShowUrl(
        val url: String
    ) : UrlStep

    object Idle : UrlStep {
        override fun toString(): String {
            return javaClass.simpleName
        }
    }
}
