/*
 * One-off effects the offers screen emits: a failure to report, a web page to open, a merchant
 * info dialog with an optional erid, or offer details.
 */
package offers.launcher.contract

import api.error.Failure
import ru.quasano.money.offers.details.OfferIntent
import ru.quasano.money.offers.entity.MerchantInfoViewEntity

internal sealed class OffersEffect {
	data class FailedMessage(val failure: Failure) : OffersEffect()
	data class ShowWebOffer(val url: String) : OffersEffect()
	data class ShowMerchantInfoDialog(val merchantInfo: MerchantInfoViewEntity, val erid: String?) : OffersEffect()
	data class ShowOfferDetails(val offerIntent: OfferIntent) : OffersEffect()
}
