package offers.command2

import api.result.Outcome
import app.offers.model.OfferScreenModel
import offers.api.model.BaseOfferResponse
import offers2.Offer
import ru.evtatia.sdk.march.Command

/**
 * Represents commands available in MARCH core to do side effects
 * @param INPUT type of the result passed to [transform]
 * @param ACTION type of the action produced by [transform]
 */
internal sealed class OfferCommands<out INPUT : Outcome<*>, out ACTION : Any>(
    override val transform: (@UnsafeVariance INPUT) -> ACTION
) : Command<@UnsafeVariance INPUT, ACTION> {

    /**
     * Each command carries its own transform, which maps the repository response to the ACTION.
     */
    data class LoadOfferDetailsCommand<out ACTION : Any>(
        val campaignId: String,
        override val transform: (Outcome<Offer>) -> ACTION
    ) : OfferCommands<Outcome<Offer>, ACTION>(transform)

    data class AcceptOfferCommand<out ACTION : Any>(
        val offerDomainModel: OfferScreenModel.OfferDomainModel,
        override val transform: (Outcome<Offer>) -> ACTION
    ) : OfferCommands<Outcome<Offer>, ACTION>(transform)

    /**
     * Dislike gets a BaseOfferResponse rather than a full Offer.
     */
    data class DislikeOfferCommand<out ACTION : Any>(
        val offerDomainModel: OfferScreenModel.OfferDomainModel,
        override val transform: (Outcome<BaseOfferResponse>) -> ACTION
    ) : OfferCommands<Outcome<BaseOfferResponse>, ACTION>(transform)

    data class HideOfferCommand<out ACTION : Any>(
        val offerDomainModel: OfferScreenModel.OfferDomainModel,
        override val transform: (Outcome<Offer>) -> ACTION,
    ) : OfferCommands<Outcome<Offer>, ACTION>(transform)
}
