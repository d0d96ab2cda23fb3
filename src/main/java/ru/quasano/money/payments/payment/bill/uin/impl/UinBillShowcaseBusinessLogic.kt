package ru.quasano.money.payments.payment.bill.uin.impl

import uinbill.ArgumentsErrors
import uinbill.BillAction
import uinbill.BillEffect
import uinbill.BillState
import bill.uin.interactor.ReferrerTracker
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

/**
 * Reducer for the bill showcase: each call maps the current state and one action to the next state
 * plus the commands to run, and every state subtype has its own reducer.
 */
class UinBillShowcaseBusinessLogic(
    private val showState: suspend (BillState) -> BillAction,
    private val showEffect: suspend (BillEffect) -> Unit,
    private val source: suspend () -> BillAction,
    private val interactor: ReferrerTracker,
    private val referrerInfo: ReferrerInfo,
) : (BillState, BillAction) -> f_2<BillState, BillAction> {

    override fun invoke(state: BillState, action: BillAction): f_2<BillState, BillAction> {
        return when (state) {
            is BillState.ConfirmationState -> reduceIdle(state, action)
            is BillState.ConfirmationProgressState -> reduceLoading(state, action)
            is BillState.RequestState -> reduceReady(state, action)
            is BillState.SuccessState -> reduceDetails(state, action)
            is BillState.ConfirmingState -> reducePaymentStarted(state, action)
        }
    }

    private fun reduceIdle(state: BillState.ConfirmationState, action: BillAction): f_2<BillState, BillAction> =
        when (action) {
            is BillAction.ContentLoaded -> f_2.c.a(BillState.ConfirmationProgressState(action.requestId)) {
                f { showState(c()) }
                f { interactor.loadReferrerInfo(action.requestId) }
            }
            // unhandled actions keep the current state and wait for the next one from source
            else -> f_2.c.b(state, source)
        }


    private fun reduceLoading(
        state: BillState.ConfirmationProgressState,
        action: BillAction
    ): f_2<BillState, BillAction> =
        when (action) {
            is BillAction.Content2 -> f_2.c.a(BillState.RequestState(action.value, state.requestId)) {
                f { showState(c()) }
            }
            is BillAction.Failed -> {
                // A failure that still carries charges moves on to the success state using only
                // the first charge's payment params, and any others are ignored.
                if (action.charges.isNotEmpty()) {
                    f_2.c.a(BillState.SuccessState(action.charges.first().paymentParams)) {
                        f { showState(c()) }
                        // c() here is the new SuccessState, so the referrer event carries the same
                        // params that were just shown.
                        f { interactor.sendReferrerEvent(referrerInfo, c().paymentParams) }
                    }
                } else {
                    // With no charges the failure falls back to the request state with a fixed
                    // argument error, keeping the same requestId so a retry can reload it.
                    f_2.c.a(BillState.RequestState((ArgumentsErrors.arguments), state.requestId)) {
                        f { showState(c()) }
                    }
                }
            }
            else -> f_2.c.b(state, source)
        }

    private fun reduceReady(
        state: BillState.RequestState,
        action: BillAction
    ): f_2<BillState, BillAction> =
        when (action) {
            is BillAction.NonIdentified -> f_2.c.a(BillState.ConfirmationProgressState(state.requestId)) {
                f { showState(c()) }
                f { interactor.loadReferrerInfo(state.requestId) }
            }
            is BillAction.ContentLoaded -> f_2.c.a(BillState.ConfirmationProgressState(action.requestId)) {
                f { showState(c()) }
                f { interactor.loadReferrerInfo(action.requestId) }
            }
            else -> f_2.c.b(state, source)
        }

    private fun reduceDetails(
        state: BillState.SuccessState,
        action: BillAction
    ): f_2<BillState, BillAction> =
        when (action) {
            is BillAction.ExchangeContent -> {
                // The payment params are read from the state being left, because after the
                // transition the state is ConfirmationState and no longer holds them.
                val paymentParams = state.paymentParams
                f_2.c.a(BillState.ConfirmationState) {
                    f { showState(c()) }
                    // The exchange is shown as a one-off effect and not as state, so it fires once
                    // on this transition.
                    i { showEffect(BillEffect.ShowExchange(action.exchange.scid, paymentParams)) }
                }
            }
            is BillAction.ConfirmClicked -> f_2.c.a(
                BillState.ConfirmingState(
                    action.scid,
                    state.paymentParams
                )
            ) {
                f { showState(c()) }
            }
            else -> f_2.c.b(state, source)
        }

    private fun reducePaymentStarted(
        state: BillState.ConfirmingState,
        action: BillAction
    ): f_2<BillState, BillAction> =
        when (action) {
            is BillAction.NonIdentified -> f_2.c.a(BillState.SuccessState(state.paymentParams)) {
                f { showState(c()) }
                f { interactor.sendReferrerEvent(referrerInfo, c().paymentParams) }
            }
            else -> f_2.c.b(state, source)
        }

}
