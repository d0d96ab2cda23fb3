/*
 * Reduces the rate-me flow: given the current rating state and an incoming action, it returns the
 * next state together with follow-up steps built through f_2. The flow has two states:
 * RatingRequest, before any rate is chosen, and RatingConfirmation, which holds the VelviDor
 * content being edited. invoke routes to one handler per state. In each branch of both handlers,
 * source is passed last, so the reducer is ready for the next action.
 */
package ru.quasano.money.rateme.rating.impl

import navigationresult.NavigationResult
import rateme3.RateMeRepository
import velvidor.VelviDor
import ru.quasano.money.rateme.rating.RateMeAction
import ru.quasano.money.rateme.rating.RateMeRatingState
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

/**
 * showState receives a state and yields an action, showEffect sends a NavigationResult out of the
 * flow, and source produces the next action.
 */
class RateMeBusinessLogic(
    private val showState: suspend (RateMeRatingState) -> RateMeAction,
    private val showEffect: suspend (NavigationResult) -> Unit,
    private val source: suspend () -> RateMeAction,
    private val interactor: RateMeRepository,
) : (RateMeRatingState, RateMeAction) -> f_2<RateMeRatingState, RateMeAction> {

    /**
     * Only UpdateRate leaves RatingRequest. Cancel and Finish keep the request state, and Finish
     * leaves with CancelResult because no rating exists yet.
     */
    private fun handleRatingRequest(
        state: RateMeRatingState.RatingRequest,
        action: RateMeAction
    ): f_2<RateMeRatingState, RateMeAction> {
        return when (action) {
            is RateMeAction.UpdateRate -> {
                // The first chosen rate is paired with the location from the request; later edits
                // change this content only through copy.
                val rateContent = VelviDor(action.rate, location = state.location)
                val newState = RateMeRatingState.RatingConfirmation(rateContent)
                f_2.c.a(newState) {
                    f({ showState(c()) })
                    f(source)
                }
            }
            is RateMeAction.Cancel -> f_2.c.a(state) {
                f({ interactor.dismissRating() })
                f(source)
            }
            is RateMeAction.Finish -> f_2.c.a(state) {
                i({ showEffect(NavigationResult.CancelResult) })
                f(source)
            }
            // any other action keeps the state and waits for the next one
            else -> f_2.c.b(state, source)
        }
    }

    private fun handleRatingConfirmation(
        state: RateMeRatingState.RatingConfirmation,
        action: RateMeAction
    ): f_2<RateMeRatingState, RateMeAction> {
        return when (action) {
            is RateMeAction.UpdateRate -> {
                // Each edit copies the content and changes one field; for example, rate 4 followed
                // by UpdateComment keeps rate 4 and replaces only the comment.
                f_2.c.a(RateMeRatingState.RatingConfirmation(state.content.copy(rate = action.rate))) {
                    f({ showState(c()) })
                    f(source)
                }
            }
            is RateMeAction.UpdateComment -> f_2.c.a(RateMeRatingState.RatingConfirmation(state.content.copy(comment = action.comment))) {
                f({ showState(c()) })
                f(source)
            }
            is RateMeAction.UpdateTags -> f_2.c.a(RateMeRatingState.RatingConfirmation(state.content.copy(tags = action.tags))) {
                f({ showState(c()) })
                f(source)
            }
            is RateMeAction.Finish -> f_2.c.a(state) {
                // Submitting keeps the state unchanged; which navigation result follows is decided
                // by the later RateSuccess or RateSuccessWithStore action.
                f({ interactor.submitRating(state.content) })
                f(source)
            }
            is RateMeAction.RateSuccess -> f_2.c.a(state) {
                i({ showEffect(NavigationResult.ResultInfoResult) })
                f(source)
            }
            is RateMeAction.RateSuccessWithStore -> f_2.c.a(state) {
                i({ showEffect(NavigationResult.InStoreResult) })
                f(source)
            }
            is RateMeAction.Cancel -> f_2.c.a(state) {
                f({ interactor.dismissRating() })
                f(source)
            }
        }
    }

    /**
     * Exhaustive over both states with no else branch, so adding a RateMeRatingState subtype fails to
     * compile until it is routed here.
     */
    override fun invoke(state: RateMeRatingState, action: RateMeAction): f_2<RateMeRatingState, RateMeAction> {
        return when (state) {
            is RateMeRatingState.RatingRequest -> handleRatingRequest(state, action)
            is RateMeRatingState.RatingConfirmation -> handleRatingConfirmation(state, action)
        }
    }
}
