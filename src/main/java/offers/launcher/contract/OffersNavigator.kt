/*
 * Navigation for the offers launcher: close, offer details, accept URL.
 */
package offers.launcher.contract

import ru.quasano.money.offers.details.OfferIntent

interface OffersNavigator {
	fun close()

	fun openOfferDetails(offer: OfferIntent)
	fun openAcceptUrl(acceptUrl: String)
}
