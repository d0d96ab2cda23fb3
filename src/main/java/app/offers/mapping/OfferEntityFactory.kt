/*
 * Builds the list view entity for an offer from the raw offer model, using the context to resolve
 * fallback colors.
 */
package app.offers.mapping

import android.content.Context
import androidx.core.content.ContextCompat
import common.extensions.parseColorOr
import offers2.Offer
import ru.quasano.money.offers.api.model.AdvertisingType
import ru.quasano.money.offers.api.model.CampaignType
import ru.quasano.money.offers.entity.OfferListViewEntity
import io.you.money.R.attr as AttrRes
import app.res.OfferTextColors
import ru.evtatia.sdk.gui.utils.extensions.resolveColor

class OfferEntityFactory(private val context: Context) {

    fun toOfferListViewEntity(value: Offer): OfferListViewEntity {
        // An offer counts as accepted only when it has an accept record with a non-null id, so an
        // accept without an id is treated as not accepted.
        val isAccepted = value.accept?.id != null
        // Once an offer is accepted, its own background and font colors are dropped through
        // takeUnless. parseColorOr then gets null along with the theme hint color or the
        // whiteAlpha60 resource. A BANNER campaign is flagged as a URL offer.
        return OfferListViewEntity(
            campaignId = value.id,
            isAccepted = isAccepted,
            isAdvertising = value.advertisingType == AdvertisingType.ADVERTISING,
            title = value.description,
            backgroundColor = value.backgroundColor
                .takeUnless { isAccepted }
                .parseColorOr(
                    context.resolveColor(AttrRes.colorHintText)
                ),
            merchantInfo = value.merchant.toMerchantInfoViewEntity(),
            fontColor = value.fontColor
                .takeUnless { isAccepted }
                .parseColorOr(
                    ContextCompat.getColor(context, OfferTextColors.whiteAlpha60)
                ),
            acceptUrl = value.shopUrl,
            isUrlOffer = value.type == CampaignType.BANNER,
            erid = value.erid,
        )
    }
}
