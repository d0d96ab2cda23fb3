/*
 * A sealed family of marketing options that share an id, HTML text, type and optional card media,
 * with each subclass fixing its own default type.
 */
package bi

import ru.quasano.money.cards.api.model.YmCardType
import ru.quasano.money.cards.order.designSettings.domain.entity.MarketingOptionType

sealed class MarketingOption {

    abstract val id: Int

    abstract val htmlText: String

    abstract val type: MarketingOptionType

    /**
     * Nullable, so an option can have no card type attached.
     */
    abstract val media: YmCardType?

    data class HtmlTextOption(
        override val id: Int,
        override val htmlText: String,
        override val type: MarketingOptionType = MarketingOptionType.OPTION,
        override val media: YmCardType?
    ) : MarketingOption()

    data class PromoLinkOption(
        override val id: Int,
        override val htmlText: String,
        override val type: MarketingOptionType = MarketingOptionType.PROMO_LINK,
        override val media: YmCardType?
    ) : MarketingOption()
}
