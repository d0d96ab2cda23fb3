/*
 * Closed set of partner-section destinations: the detail and all-partners screens carry a URL, and
 * the home screen carries nothing.
 */
package partners2

sealed class PartnerScreen {

    data class ShowPartnerDetailsScreen(val url: String) : PartnerScreen()

    data class ShowAllPartnersScreen(val url: String) : PartnerScreen()

    object PartnersHomeScreen : PartnerScreen()

}
