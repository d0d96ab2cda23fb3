/*
 * A closed set of routes, in which only the details screen carries data: a URL string.
 */
package partners

sealed class PartnerDetailsRoute {

    object Reload : PartnerDetailsRoute()
    object Dismiss : PartnerDetailsRoute()
    data class ShowPartnerDetailsScreen(val url: String) : PartnerDetailsRoute()
}
