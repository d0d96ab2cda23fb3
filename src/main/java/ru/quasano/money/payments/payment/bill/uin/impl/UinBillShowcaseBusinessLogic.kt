package ru.quasano.money.payments.payment.bill.uin.impl

import showcase5.ArgumentsErrors
import showcase5.BillAction
import showcase5.BillEffect
import showcase5.BillState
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
            is BillState.Idle -> reduceIdle(state, action)
            is BillState.LoadingCharges -> reduceLoading(state, action)
            is BillState.LoadingChargesFailed -> reduceReady(state, action)
            is BillState.LoadingShowcaseByParameters -> reduceDetails(state, action)
            is BillState.LoadingShowcaseByParametersFailed -> reducePaymentStarted(state, action)
        }
    }

    private fun reduceIdle(state: BillState.Idle, action: BillAction): f_2<BillState, BillAction> =
        when (action) {
            is BillAction.LoadCharges -> f_2.c.a(BillState.LoadingCharges(action.uin)) {
                f { showState(c()) }
                f { interactor.loadReferrerInfo(action.uin) }
            }
            // unhandled actions keep the current state and wait for the next one from source
            else -> f_2.c.b(state, source)
        }


    private fun reduceLoading(
        state: BillState.LoadingCharges,
        action: BillAction
    ): f_2<BillState, BillAction> =
        when (action) {
            is BillAction.Failure -> f_2.c.a(BillState.LoadingChargesFailed(action.failure, state.uin)) {
                f { showState(c()) }
            }
            is BillAction.ChargesLoaded -> {
                // Loaded charges move on to loading the showcase, using only
                // the first charge's payment params, and any others are ignored.
                if (action.charges.isNotEmpty()) {
                    f_2.c.a(BillState.LoadingShowcaseByParameters(action.charges.first().paymentParams)) {
                        f { showState(c()) }
                        // c() here is the new LoadingShowcaseByParameters state, so the referrer event carries the same
                        // params that were just shown.
                        f { interactor.sendReferrerEvent(referrerInfo, c().formParameters) }
                    }
                } else {
                    // With no charges the failure falls back to the request state with a fixed
                    // argument error, keeping the same uin so a retry can reload it.
                    f_2.c.a(BillState.LoadingChargesFailed(ArgumentsErrors, state.uin)) {
                        f { showState(c()) }
                    }
                }
            }
            else -> f_2.c.b(state, source)
        }

    private fun reduceReady(
        state: BillState.LoadingChargesFailed,
        action: BillAction
    ): f_2<BillState, BillAction> =
        when (action) {
            is BillAction.Retry -> f_2.c.a(BillState.LoadingCharges(state.uin)) {
                f { showState(c()) }
                f { interactor.loadReferrerInfo(state.uin) }
            }
            is BillAction.LoadCharges -> f_2.c.a(BillState.LoadingCharges(action.uin)) {
                f { showState(c()) }
                f { interactor.loadReferrerInfo(action.uin) }
            }
            else -> f_2.c.b(state, source)
        }

    private fun reduceDetails(
        state: BillState.LoadingShowcaseByParameters,
        action: BillAction
    ): f_2<BillState, BillAction> =
        when (action) {
            is BillAction.ShowcaseLoaded -> {
                // The payment params are read from the state being left, because after the
                // transition the state is Idle and no longer holds them.
                val formParameters = state.formParameters
                f_2.c.a(BillState.Idle) {
                    f { showState(c()) }
                    // The exchange is shown as a one-off effect and not as state, so it fires once
                    // on this transition.
                    i { showEffect(BillEffect.ShowShowcase(action.showcase.scid, formParameters)) }
                }
            }
            is BillAction.ShowcaseFailure -> f_2.c.a(
                BillState.LoadingShowcaseByParametersFailed(
                    action.failure,
                    state.formParameters
                )
            ) {
                f { showState(c()) }
            }
            else -> f_2.c.b(state, source)
        }

    private fun reducePaymentStarted(
        state: BillState.LoadingShowcaseByParametersFailed,
        action: BillAction
    ): f_2<BillState, BillAction> =
        when (action) {
            is BillAction.Retry -> f_2.c.a(BillState.LoadingShowcaseByParameters(state.formParameters)) {
                f { showState(c()) }
                f { interactor.sendReferrerEvent(referrerInfo, c().formParameters) }
            }
            else -> f_2.c.b(state, source)
        }

}
