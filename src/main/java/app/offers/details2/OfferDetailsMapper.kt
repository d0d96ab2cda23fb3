/*
 * Turns the offer details view model's output into UI models. Each state from its states stream
 * becomes a loading, content or error view state. Each one-off OfferState effect passed to
 * mapEffect becomes an OfferDetailsEvent. An inner mapper builds the content entity from the
 * domain Offer, formatting redeem operations through a CashbackRedeemMapper. Errors from both
 * paths get their text from the same FailureMessageProvider.
 */
package app.offers.details2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import api.error.Failure
import app.common.action.ViewState
import app.common.messages.FailureMessageProvider
import app.datetime.format.CurrencyFormatter
import app.events.CoreStrings
import app.offers.mapping.CashbackRedeemMapper
import app.offers.mapping.formatDiscountValue
import app.offers.mapping.getBarcodeValue
import app.offers.mapping.getDiscountKind
import app.offers.mapping.getTextPinValue
import app.offers.mapping.toMerchantInfoViewEntity
import app.res.IconRes
import app.res.StringResources
import app.resources.first.IconResources
import app.utils.extractUrl
import common.extensions.parseColorOr
import common.extensions.toValidUrl
import offers.OfferDetailsMenuViewEntity
import offers.OfferDetailsEvent
import offers.details.state.OfferState
import offers2.Cashback
import offers2.CashbackCondition
import offers2.Offer
import ru.quasano.money.offers.api.model.AdvertisingType
import ru.quasano.money.offers.api.model.CampaignStatus
import ru.quasano.money.offers.api.model.CampaignType
import ru.quasano.money.offers.details.OfferDetailsState
import ru.quasano.money.offers.details.presentation.entity.CashbackDescriptionRowViewEntity
import ru.quasano.money.offers.details.presentation.entity.OfferDetailsViewEntity
import ru.evtatia.sdk.march.MarchViewModel

/**
 * The view model is not stored as a property; it is read only at construction, to wire
 * offerDetails to its states.
 */
internal class OfferDetailsMapper(
    private val context: Context,
    viewModel: MarchViewModel<OfferDetailsState, ru.quasano.money.offers.details.OfferDetailsEvent, OfferState>,
    private val errorMessageRepository: FailureMessageProvider
) {

    /**
     * Declared before offerDetails: map runs the lambda at once when the view model already holds
     * a state, as it does when the screen's view is made again.
     */
    private val viewEntityMapper = ViewEntityMapper(context)

    /**
     * The two content states differ only in the acceptProgress flag they pass to the mapper.
     * readonlyMode is copied from the domain model in both. Progress carries no data and maps to
     * the shared Loading object.
     */
    val offerDetails: LiveData<ViewState<OfferDetailsViewEntity>> =
        viewModel.states.map {
            when (it) {
                is OfferDetailsState.Progress -> ViewState.Loading
                is OfferDetailsState.Content -> ViewState.Content(
                    viewEntityMapper.toViewEntity(
                        it.offerDomainModel.offer,
                        acceptProgress = false,
                        readonlyMode = it.offerDomainModel.readonlyMode
                    )
                )
                is OfferDetailsState.ContentWithAcceptProgress -> ViewState.Content(
                    viewEntityMapper.toViewEntity(
                        it.offerDomainModel.offer,
                        acceptProgress = true,
                        readonlyMode = it.offerDomainModel.readonlyMode
                    )
                )
                is OfferDetailsState.Error -> errorState(it.failure)
            }
        }

    /**
     * Inner, so it can call the outer acceptLabel. One instance per mapper keeps a single redeem
     * formatter for every emitted state.
     */
    private inner class ViewEntityMapper(context: Context) {

        /**
         * Built on the application context's resources, not those of the context passed in.
         */
        private val resourceFormatter =
            CashbackRedeemMapper(
                context.applicationContext.resources,
                CurrencyFormatter()
            )

        /**
         * Nullable accept and cashback blocks turn their fields into nulls and their lists into
         * empty lists. So an offer without cashback yields no condition or operation rows and
         * isCashback false. The conditions text prefers the cashback comment and falls back to the
         * offer's own conditions. The button label prefers actionLabel, and only when that is null
         * does acceptLabel choose the text.
         */
        fun toViewEntity(
            value: Offer,
            acceptProgress: Boolean,
            readonlyMode: Boolean
        ): OfferDetailsViewEntity {
            // Arguments are positional and must match the constructor's order. The background
            // colour is parsed with 0 passed to parseColorOr. The same no-accept, non-banner flag
            // fills two separate slots.
            return OfferDetailsViewEntity(
                value.backgroundImageUrl.toValidUrl(),
                value.backgroundColor.parseColorOr(0),
                value.merchant.toMerchantInfoViewEntity(),
                value.discount.formatDiscountValue(),
                value.discount.getDiscountKind(),
                value.description,
                getOfferUrl(value),
                value.accept?.getBarcodeValue(),
                value.accept?.pin?.displayType,
                value.accept?.getTextPinValue(),
                value.cashback?.transferTerm,
                value.cashback?.conditions?.map { it.mapCashbackCondition() }.orEmpty(),
                value.cashback?.comment ?: value.conditions,
                value.cashback?.merchantDescription,
                value.cashback?.supportDescription,
                // offers without an accept block that are not banners
                value.accept == null && value.type != CampaignType.BANNER,
                value.cashback?.operations?.mapNotNull { operation ->
                    resourceFormatter.toRedeemOperationsViewEntity(
                        operation
                    )
                }.orEmpty(),
                value.accept == null && value.type != CampaignType.BANNER,
                value.advertisingType == AdvertisingType.ADVERTISING,
                acceptProgress,
                value.actionLabel ?: acceptLabel(value.cashback),
                isCashback = value.cashback != null,
                readonlyMode = readonlyMode
            )
        }

        /**
         * A FINISHED campaign never exposes a link, whatever extractUrl would return; any other
         * status takes the URL from the offer.
         */
        private fun getOfferUrl(offer: Offer): String? {
            return if (offer.offerCampaignStatus == CampaignStatus.FINISHED) {
                null
            } else {
                offer.extractUrl()
            }
        }

        private fun CashbackCondition.mapCashbackCondition(): CashbackDescriptionRowViewEntity =
            CashbackDescriptionRowViewEntity(description, value)
    }

    /**
     * Full-screen error: message text from the failure provider, a fixed error icon and a
     * try-again action label.
     */
    private fun errorState(failure: Failure): ViewState.Error {
        return ViewState.Error(
            description = errorMessageRepository.getFailureMessage(failure).toString(),
            icon = IconResources.ic_error,
            actionText = context.getString(CoreStrings.action_try_again)
        )
    }

    /**
     * Any non-null cashback selects the cashback wording, even one with no conditions.
     */
    private fun acceptLabel(cashback: Cashback?): String {
        return cashback?.let { context.getString(StringResources.offer_details_accept_cashback) }
            ?: context.getString(StringResources.offer_details_accept)
    }

    /**
     * An accepted offer gets a remove entry carrying the string "delete"; otherwise it gets a
     * dislike entry carrying "dislike".
     */
    private fun buildBottomMenuAction(isAccepted: Boolean): OfferDetailsMenuViewEntity {
        return if (isAccepted) OfferDetailsMenuViewEntity(
            IconResources.ic_delete,
            context.getString(StringResources.offers_bottom_menu_remove),
            "delete"
        )
        else OfferDetailsMenuViewEntity(
            IconRes.ic_dislike,
            context.getString(StringResources.offers_bottom_menu_dislike),
            "dislike"
        )
    }

    /**
     * Checks run top to bottom. Started, Loading and Closed are matched by equality, the rest by
     * type. Started and Loading both report request code 11, with Started adding a message and a
     * finish request. Closed reports 10 with its own message and finish set to true. Any unlisted
     * effect throws NoWhenBranchMatchedException.
     */
    fun mapEffect(effect: OfferState): OfferDetailsEvent {
        return when {
            effect is OfferState.ShowingOfferUrl -> {
                // The inside flag alone picks between the inside and outside URL events; the shop
                // URL passes through unchanged.
                if (effect.inside) {
                    OfferDetailsEvent.ShowingInsideUrl(effect.shopUrl)
                } else {
                    OfferDetailsEvent.ShowingOutsideUrl(effect.shopUrl)
                }
            }

            effect is OfferState.ShowingMenu -> OfferDetailsEvent.Menu2(
                buildBottomMenuAction(
                    effect.isAccepted
                )
            )

            effect is OfferState.Error -> OfferDetailsEvent.Error(
                errorMessageRepository.getFailureMessage(
                    effect.failure
                ).toString()
            )

            effect == OfferState.Started -> {
                OfferDetailsEvent.InteractionResult(
                    11,
                    context.resources.getString(StringResources.offer_details_started_message),
                    shouldFinish = true
                )
            }

            effect == OfferState.Loading -> {
                OfferDetailsEvent.InteractionResult(11)
            }

            effect is OfferState.ShowingOfferUrlWithAccept -> OfferDetailsEvent.ShowingInsideUrlWithAccept(
                effect.shopUrl,
                requestCode = 11
            )

            effect == OfferState.Closed -> OfferDetailsEvent.InteractionResult(
                10,
                context.resources.getString(StringResources.offer_details_closed_message),
                true
            )

            effect is OfferState.Dismissed -> OfferDetailsEvent.Closed

            // Uses the same merchant conversion as the content entity and adds the offer's erid.
            effect is OfferState.ShowingMerchantInfo -> OfferDetailsEvent.ShowingMerchantInfoDialog(
                effect.offer.merchant.toMerchantInfoViewEntity(),
                effect.offer.erid
            )

            effect is OfferState.Completed -> OfferDetailsEvent.Idle
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
