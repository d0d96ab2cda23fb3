package ru.quasano.money.offers.details.domain

import app.offers.model.OfferScreenModel.IDDomainModel
import app.offers.model.OfferScreenModel.OfferDomainModel
import offers.command2.OfferCommands
import offers.details.state.OfferReducer
import offers.details.state.OfferState
import api.result.Outcome
import ru.quasano.money.offers.api.model.CampaignType
import ru.quasano.money.offers.details.OfferDetailsEvent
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
        action: OfferDetailsEvent
    ): Triple<OfferDetailsState, b_2<*, OfferDetailsEvent>?, OfferState?> {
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
        action: OfferDetailsEvent
    ): Triple<OfferDetailsState, b_2<*, OfferDetailsEvent>?, OfferState?> {
        return when (action) {
            is OfferDetailsEvent.Open -> {
                // Open from Error retries the load with the kept id, showing Progress until
                // OfferLoaded or Error arrives.
                i_2.c(
                    OfferDetailsState.Progress(idDomainModel = state.idDomainModel),
                    OfferCommands.LoadOfferDetailsCommand(
                        campaignId = state.idDomainModel.campaignId,
                    ) {
                        when (it) {
                            is Outcome.Success -> OfferDetailsEvent.OfferLoaded(it.value)
                            is Outcome.Failure -> OfferDetailsEvent.Error(it.error)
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
        action: OfferDetailsEvent
    ): Triple<OfferDetailsState, b_2<*, OfferDetailsEvent>?, OfferState?> {
        // Only AcceptSuccess and Error end the accept progress; other actions are ignored while it
        // runs.
        return when (action) {
            is OfferDetailsEvent.AcceptSuccess -> i_2.b(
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
                            shopUrl = this,
                            offer = action.offer
                        )
                    } ?: OfferState.Loading
                } else {
                    OfferState.Loading
                }
            )

            is OfferDetailsEvent.Error -> {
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
        action: OfferDetailsEvent
    ): Triple<OfferDetailsState, b_2<*, OfferDetailsEvent>?, OfferState?> {
        // impressionId, place and readonlyMode carry over from the id model so they survive the
        // reload.
        return when (action) {
            is OfferDetailsEvent.OfferLoaded -> i_2.a(
                OfferDetailsState.Content(
                    offerDomainModel = OfferDomainModel(
                        offer = action.offer,
                        impressionId = state.idDomainModel.impressionId,
                        state.idDomainModel.place,
                        state.idDomainModel.readonlyMode
                    )
                )
            )

            is OfferDetailsEvent.Error -> i_2.a(
                OfferDetailsState.Error(state.idDomainModel, action.failure)
            )

            else -> {
                i_2.a(state)
            }
        }
    }

    private fun handleContent(
        state: OfferDetailsState.Content,
        action: OfferDetailsEvent
    ): Triple<OfferDetailsState, b_2<*, OfferDetailsEvent>?, OfferState?> {
        // In Content every action except Open, Accept, Decline and Dismiss keeps the state and
        // only sets an OfferState.
        return when (action) {
            is OfferDetailsEvent.OfferLoaded -> i_2.a(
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

            is OfferDetailsEvent.Dismiss -> {
                handleHideOfferAction(state)
            }

            is OfferDetailsEvent.Accept -> {
                handleAcceptOfferAction(state)
            }

            is OfferDetailsEvent.Decline -> {
                // Stays in Content while the dislike runs; success comes back as Dislike, which
                // sets OfferState.Started.
                i_2.c(
                    state,
                    OfferCommands.DislikeOfferCommand(
                        offerDomainModel = state.offerDomainModel,
                    ) {
                        when (it) {
                            is Outcome.Success -> OfferDetailsEvent.Dislike
                            is Outcome.Failure -> OfferDetailsEvent.Error(it.error)
                        }
                    }
                )
            }

            is OfferDetailsEvent.Close -> {
                i_2.b(
                    state,
                    OfferState.ShowingMerchantInfo(
                        offer = state.offerDomainModel.offer
                    )
                )
            }

            is OfferDetailsEvent.Retry -> {
                i_2.b(state, OfferState.Dismissed)
            }

            is OfferDetailsEvent.Refresh -> {
                i_2.b(state, OfferState.Completed)
            }

            is OfferDetailsEvent.Dislike -> {
                i_2.b(state, OfferState.Started)
            }

            is OfferDetailsEvent.Reload -> {
                i_2.b(state, OfferState.Closed)
            }

            is OfferDetailsEvent.Open -> {
                handleLoadOfferAction(state)
            }

            is OfferDetailsEvent.Cancel -> {
                // The accept shop url takes precedence over the offer's own one
                i_2.b(
                    state,
                    OfferState.ShowingOfferUrl(
                        shopUrl = state.offerDomainModel.offer.accept?.shopUrl ?: (state.offerDomainModel.offer.shopUrl ?: ""),
                        inside = state.offerDomainModel.offer.type == CampaignType.BANNER,
                        offer = state.offerDomainModel.offer,
                    )
                )
            }

            is OfferDetailsEvent.Pay -> {
                i_2.b(
                    state,
                    OfferState.ShowingMenu(
                        isAccepted = state.offerDomainModel.offer.accept != null,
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
    ): Triple<OfferDetailsState, b_2<*, OfferDetailsEvent>?, OfferState?> {
        return i_2.c(
            OfferDetailsState.Progress(
                idDomainModel = IDDomainModel(
                    campaignId = state.offerDomainModel.offer.id,
                    impressionId = state.offerDomainModel.impressionId,
                    place = state.offerDomainModel.place,
                    readonlyMode = state.offerDomainModel.readonlyMode
                )
            ),
            OfferCommands.LoadOfferDetailsCommand(
                campaignId = state.offerDomainModel.offer.id,
            ) {
                when (it) {
                    is Outcome.Success -> OfferDetailsEvent.OfferLoaded(it.value)
                    is Outcome.Failure -> OfferDetailsEvent.Error(it.error)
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
    ): Triple<OfferDetailsState, b_2<*, OfferDetailsEvent>?, OfferState?> = i_2.c(
        OfferDetailsState.ContentWithAcceptProgress(state.offerDomainModel),
        OfferCommands.AcceptOfferCommand(
            offerDomainModel = state.offerDomainModel,
        ) {
            when (it) {
                is Outcome.Success -> OfferDetailsEvent.AcceptSuccess(it.value, it.value.accept?.shopUrl)
                is Outcome.Failure -> OfferDetailsEvent.Error(it.error)
            }
        }
    )

    /**
     * Stays in Content; a successful hide comes back as Reload, which sets OfferState.Closed.
     */
    private fun handleHideOfferAction(
        state: OfferDetailsState.Content
    ): Triple<OfferDetailsState, b_2<*, OfferDetailsEvent>?, OfferState?> = i_2.c(
        state,
        OfferCommands.HideOfferCommand(
            offerDomainModel = state.offerDomainModel
        ) {
            when (it) {
                is Outcome.Success -> OfferDetailsEvent.Reload
                is Outcome.Failure -> OfferDetailsEvent.Error(it.error)
            }
        }
    )
}
