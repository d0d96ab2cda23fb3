/*
 * Implements the repository's offer-list mapper, turning a raw offer into a list view entity with
 * a formatted discount title, subtitle, colors, background image and expiry label. Once an offer
 * has any accept record, its own background color, image and font color are dropped in favor of
 * theme fallbacks. The expiry label comes only from that accept record. The caller supplies a
 * color transform that is applied to the final background color.
 */
package app.offers.mapping

import android.content.Context
import androidx.core.content.ContextCompat
import app.res.StringResources
import common.extensions.parseColorOr
import common.extensions.toValidUrl
import extensions.formatDayMonth
import offers2.Offer
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import ru.quasano.money.offers.api.model.AdvertisingType
import ru.quasano.money.offers.api.model.CampaignType
import ru.quasano.money.offers.entity.OfferListViewEntity
import ru.quasano.money.offers.repository.mappers.OfferListMapper
import io.you.money.R.attr as AttrRes
import app.res.OfferTextColors
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import java.util.Locale

class OfferListMapperImpl(private val context: Context) : OfferListMapper {

    /**
     * Parses the ISO date-time and puts its day and month into the short validity string. It then
     * lowercases the whole result in the default locale. Null input gives null.
     */
    private fun formatExpiryDate(expiredAt: String?): String? = expiredAt?.let { rawDate ->
        val date = LocalDate.parse(rawDate, DateTimeFormatter.ISO_DATE_TIME)
        context.getString(StringResources.offer_valid_until_short, date.formatDayMonth())
            .lowercase(Locale.getDefault())
    }

    /**
     * backgroundColorEffect runs after the fallback is chosen, so it also changes the hint color
     * of accepted offers. Newlines are removed from both title and subtitle.
     */
    override fun toOfferListViewEntity(value: Offer, backgroundColorEffect: (Int) -> Int): OfferListViewEntity {
        return OfferListViewEntity(
            campaignId = value.id,
            isAccepted = value.accept != null,
            isAdvertising = value.advertisingType == AdvertisingType.ADVERTISING,
            title = value.discount.formatDiscountValue()
                .replace("\n", ""),
            subtitle = value.description
                .replace("\n", ""),
            titleType = value.discount.getDiscountKind(),
            backgroundColor = value.backgroundColor
                .takeUnless { value.accept != null }
                .parseColorOr(
                    context.resolveColor(AttrRes.colorHintText)
                )
                .let { backgroundColorEffect(it) },
            backgroundImage = value.backgroundImageUrl
                .takeUnless { value.accept != null }
                ?.toValidUrl(),
            merchantInfo = value.merchant.toMerchantInfoViewEntity(),
            fontColor = value.fontColor
                .takeUnless { value.accept != null }
                .parseColorOr(
                    ContextCompat.getColor(context, OfferTextColors.whiteAlpha60)
                ),
            expireAt = formatExpiryDate(value.accept?.expirationDate),
            acceptUrl = value.shopUrl,
            isUrlOffer = value.type == CampaignType.BANNER,
            erid = value.erid,
        )
    }

}
