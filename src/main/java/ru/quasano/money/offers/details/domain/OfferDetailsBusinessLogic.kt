package ru.quasano.money.offers.details.domain

import offers.command2.OfferCommand
import offers.details.state.OfferReducer
import offerdetails.OfferState
import offermodel.DomainModel.IdDomainModel
import offermodel.DomainModel.OfferDomainModel
import api.result.Outcome
import ru.quasano.money.offers.api.model.CampaignType
import ru.quasano.money.offers.details.OfferDetailsAction
import ru.quasano.money.offers.details.OfferDetailsState
import ru.evtatia.sdk.march.b_2
import ru.evtatia.sdk.march.i_2

/**
 * Reducer for the offer details screen: each result holds the next state, an optional command
 * whose outcome is mapped back to an action, and an optional OfferState.
 */
class OfferDetailsBusinessLogic : OfferReducer {

    override fun invoke(
        state: OfferDetailsState,
        action: OfferDetailsAction
    ): Triple<OfferDetailsState, b_2<*, OfferDetailsAction>?, OfferState?> {
        // Dispatch is by current state first, so the same action can mean different things in
        // different states.
        return when (state) {
            is OfferDetailsState.Content -> handleContent(state, action)
            is OfferDetailsState.Progress -> handleProgressAction(state, action)
            is OfferDetailsState.ContentWithAcceptProgress -> handleContentWithAcceptProgressAction(
                state,
                action
            )
            is OfferDetailsState.Error -> handleError(state, action)
        }
    }

    private fun handleError(
        state: OfferDetailsState.Error,
        action: OfferDetailsAction
    ): Triple<OfferDetailsState, b_2<*, OfferDetailsAction>?, OfferState?> {
        return when (action) {
            is OfferDetailsAction.Open -> {
                // Open from Error retries the load with the kept id, showing Progress until
                // OfferLoaded or Error arrives.
                i_2.c(
                    OfferDetailsState.Progress(idDomainModel = state.idDomainModel),
                    OfferCommand.LoadOfferDetailsCommand(
                        offerId = state.idDomainModel.id,
                    ) {
                        when (it) {
                            is Outcome.Success -> OfferDetailsAction.OfferLoaded(it.value)
                            is Outcome.Failure -> OfferDetailsAction.Error(it.error)
                        }
                    }
                )
            }

            else -> {
                // Every other action leaves the error state unchanged.
                i_2.a(state)
            }
        }
    }

    private fun handleContentWithAcceptProgressAction(
        state: OfferDetailsState.ContentWithAcceptProgress,
        action: OfferDetailsAction
    ): Triple<OfferDetailsState, b_2<*, OfferDetailsAction>?, OfferState?> {
        // Only AcceptSuccess and Error end the accept progress; other actions are ignored while it
        // runs.
        return when (action) {
            is OfferDetailsAction.AcceptSuccess -> i_2.b(
                OfferDetailsState.Content(
                    offerDomainModel = OfferDomainModel(
                        offer = action.offer,
                        impressionId = state.offerDomainModel.impressionId,
                        state.offerDomainModel.place,
                        state.offerDomainModel.readonlyMode
                    )
                ),
                if (state.offerDomainModel.offer.type == CampaignType.PROMO) {
                    // Only PROMO offers with a shop url in the accept result open that url; all
                    // other cases fall back to Loading.
                    action.shopUrl?.run {
                        OfferState.ShowingOfferUrlWithAccept(
                            url = this,
                            offer = action.offer
                        )
                    } ?: OfferState.Loading
                } else {
                    OfferState.Loading
                }
            )

            is OfferDetailsAction.Error -> {
                // A failed accept returns to the previous content and reports the failure through
                // OfferState.
                i_2.b(
                    OfferDetailsState.Content(state.offerDomainModel),
                    OfferState.Error(action.failure)
                )
            }

            else -> {
                i_2.a(state)
            }
        }
    }

    private fun handleProgressAction(
        state: OfferDetailsState.Progress,
        action: OfferDetailsAction
    ): Triple<OfferDetailsState, b_2<*, OfferDetailsAction>?, OfferState?> {
        // impressionId, place and readonlyMode carry over from the id model so they survive the
        // reload.
        return when (action) {
            is OfferDetailsAction.OfferLoaded -> i_2.a(
                OfferDetailsState.Content(
                    offerDomainModel = OfferDomainModel(
                        offer = action.offer,
                        impressionId = state.idDomainModel.impressionId,
                        state.idDomainModel.place,
                        state.idDomainModel.readonlyMode
                    )
                )
            )

            is OfferDetailsAction.Error -> i_2.a(
                OfferDetailsState.Error(state.idDomainModel, action.failure)
            )

            else -> {
                i_2.a(state)
            }
        }
    }

    private fun handleContent(
        state: OfferDetailsState.Content,
        action: OfferDetailsAction
    ): Triple<OfferDetailsState, b_2<*, OfferDetailsAction>?, OfferState?> {
        // In Content every action except Open, Accept, Decline and Dismiss keeps the state and
        // only sets an OfferState.
        return when (action) {
            is OfferDetailsAction.OfferLoaded -> i_2.a(
                OfferDetailsState.Content(
                    offerDomainModel =
                    OfferDomainModel(
                        offer = action.offer,
                        impressionId = state.offerDomainModel.impressionId,
                        place = state.offerDomainModel.place,
                        readonlyMode = state.offerDomainModel.readonlyMode
                    )
                )
            )

            is OfferDetailsAction.Dismiss -> {
                handleHideOfferAction(state)
            }

            is OfferDetailsAction.Accept -> {
                handleAcceptOfferAction(state)
            }

            is OfferDetailsAction.Decline -> {
                // Stays in Content while the dislike runs; success comes back as Dislike, which
                // sets OfferState.Started.
                i_2.c(
                    state,
                    OfferCommand.DislikeOfferCommand(
                        offerDomainModel = state.offerDomainModel,
                    ) {
                        when (it) {
                            is Outcome.Success -> OfferDetailsAction.Dislike
                            is Outcome.Failure -> OfferDetailsAction.Error(it.error)
                        }
                    }
                )
            }

            is OfferDetailsAction.Close -> {
                i_2.b(
                    state,
                    OfferState.ShowingMerchantInfo(
                        offer = state.offerDomainModel.offer
                    )
                )
            }

            is OfferDetailsAction.Retry -> {
                i_2.b(state, OfferState.Dismissed)
            }

            is OfferDetailsAction.ShowInfo -> {
                i_2.b(state, OfferState.ShowingInfo)
            }

            is OfferDetailsAction.Dislike -> {
                i_2.b(state, OfferState.Started)
            }

            is OfferDetailsAction.Reload -> {
                i_2.b(state, OfferState.Closed)
            }

            is OfferDetailsAction.Open -> {
                handleLoadOfferAction(state)
            }

            is OfferDetailsAction.Cancel -> {
                // The accept shop url takes precedence over the offer's own one
                i_2.b(
                    state,
                    OfferState.ShowingOfferUrl(
                        url = state.offerDomainModel.offer.accept?.shopUrl ?: (state.offerDomainModel.offer.shopUrl ?: ""),
                        isSfBannerClicked = state.offerDomainModel.offer.type == CampaignType.BANNER,
                        offer = state.offerDomainModel.offer,
                    )
                )
            }

            is OfferDetailsAction.Pay -> {
                i_2.b(
                    state,
                    OfferState.ShowingMenu(
                        offer = state.offerDomainModel.offer.accept != null,
                    )
                )
            }

            else -> i_2.a(state)
        }
    }

    /**
     * Rebuilds the id model from the shown offer so a failed reload lands in Error and can be
     * retried with Open.
     */
    private fun handleLoadOfferAction(
        state: OfferDetailsState.Content
    ): Triple<OfferDetailsState, b_2<*, OfferDetailsAction>?, OfferState?> {
        return i_2.c(
            OfferDetailsState.Progress(
                idDomainModel = IdDomainModel(
                    id = state.offerDomainModel.offer.id,
                    impressionId = state.offerDomainModel.impressionId,
                    place = state.offerDomainModel.place,
                    readonlyMode = state.offerDomainModel.readonlyMode
                )
            ),
            OfferCommand.LoadOfferDetailsCommand(
                offerId = state.offerDomainModel.offer.id,
            ) {
                when (it) {
                    is Outcome.Success -> OfferDetailsAction.OfferLoaded(it.value)
                    is Outcome.Failure -> OfferDetailsAction.Error(it.error)
                }
            }
        )
    }

    /**
     * Keeps the offer shown while accepting; the shop url is taken from the accepted offer
     * returned by the command.
     */
    private fun handleAcceptOfferAction(
        state: OfferDetailsState.Content
    ): Triple<OfferDetailsState, b_2<*, OfferDetailsAction>?, OfferState?> = i_2.c(
        OfferDetailsState.ContentWithAcceptProgress(state.offerDomainModel),
        OfferCommand.AcceptOfferCommand(
            offerDomainModel = state.offerDomainModel,
        ) {
            when (it) {
                is Outcome.Success -> OfferDetailsAction.AcceptSuccess(it.value, it.value.accept?.shopUrl)
                is Outcome.Failure -> OfferDetailsAction.Error(it.error)
            }
        }
    )

    /**
     * Stays in Content; a successful hide comes back as Reload, which sets OfferState.Closed.
     */
    private fun handleHideOfferAction(
        state: OfferDetailsState.Content
    ): Triple<OfferDetailsState, b_2<*, OfferDetailsAction>?, OfferState?> = i_2.c(
        state,
        OfferCommand.HideOfferCommand(
            offerDomainModel = state.offerDomainModel
        ) {
            when (it) {
                is Outcome.Success -> OfferDetailsAction.Reload
                is Outcome.Failure -> OfferDetailsAction.Error(it.error)
            }
        }
    )
}
