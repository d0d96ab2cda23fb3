/*
 * Reduces a card-requisites screen's state and an incoming action to an f_2 value. invoke picks a
 * handler by the state's subtype, and each handler picks a branch by the action's subtype. Any
 * action a handler does not match gets f_2.b with the unchanged state and source. Matched branches
 * pass a state to f_2.a along with a block that calls the constructor's callbacks (showState,
 * showEffect, source) or the repository's loadRequisites or submitRequisites.
 */
package ru.quasano.money.cards.belbeTia.impl

import fennemex.BelbeTiaAction
import fennemex.BelbeTiaEffect
import fennemex.BelbeTiaState
import app.cards.requisites.BelbeTiaRepository
import ru.quasano.money.cards.belbeTia.domain.CardParameterType
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

/**
 * Because it implements the function type, an instance can be passed wherever a (BelbeTiaState,
 * BelbeTiaAction) -> f_2 is expected. The four constructor values are used only inside the blocks
 * given to f_2.a, apart from source, which is also the second argument of every f_2.b call.
 */
internal class BelbeTiaBusinessLogic(
    val showState: suspend (BelbeTiaState) -> BelbeTiaAction,
    val showEffect: suspend (BelbeTiaEffect) -> Unit,
    val source: suspend () -> BelbeTiaAction,
    val interactor: BelbeTiaRepository,
) : (BelbeTiaState, BelbeTiaAction) -> f_2<BelbeTiaState, BelbeTiaAction> {

    private fun handleLoading(
        state: BelbeTiaState.Loading,
        action: BelbeTiaAction
    ) =
        when (action) {
            is BelbeTiaAction.SuccessLoadData -> {
                // On SuccessLoadData the state handed on is a Content wrapping action.content, and
                // the block passes c() to showState instead of building a new state.
                f_2.a(
                    BelbeTiaState.Content(action.content)
                ) {
                    f {
                        showState(c())
                    }
                }
            }
            is BelbeTiaAction.FailLoadData -> {
                // FailLoadData hands on an Error holding action.failure, and showState receives a
                // second Error built from the same failure.
                f_2.a(
                    BelbeTiaState.Error(action.failure)
                ) {
                    f {
                        showState(BelbeTiaState.Error(action.failure))
                    }
                }
            }
            else -> f_2.b(state, source)
        }

    private fun handleContent(
        state: BelbeTiaState.Content,
        action: BelbeTiaAction
    ) =
        when (action) {
            is BelbeTiaAction.CopySecureCode -> {
                // The four copy branches keep the Content state as is and differ only in the
                // CardParameterType passed to submitRequisites; for example, CopyCardPan sends
                // PAN. In each block the submit call comes before f(source).
                f_2.a(state) {
                    f {
                        interactor.submitRequisites(
                            content = state.content,
                            parameterType = CardParameterType.SECURE_CODE
                        )
                    }
                    f(source)
                }
            }
            is BelbeTiaAction.CopyCardPan -> {
                f_2.a(state) {
                    f {
                        interactor.submitRequisites(
                            content = state.content,
                            parameterType = CardParameterType.PAN
                        )
                    }
                    f(source)
                }
            }
            is BelbeTiaAction.CopyExpiredDate -> {
                f_2.a(state) {
                    f {
                        interactor.submitRequisites(
                            content = state.content,
                            parameterType = CardParameterType.EXPIRED
                        )
                    }
                    f(source)
                }
            }
            is BelbeTiaAction.CopyHolderName -> {
                f_2.a(state) {
                    f {
                        interactor.submitRequisites(
                            content = state.content,
                            parameterType = CardParameterType.HOLDER_NAME
                        )
                    }
                    f(source)
                }
            }
            is BelbeTiaAction.SuccessCopied -> {
                // SuccessCopied takes the parameter type from the action, not from state, and
                // passes it to NoticeSuccessCopied before f(source), leaving the Content state
                // unchanged.
                f_2.a(state) {
                    i {
                        showEffect(BelbeTiaEffect.NoticeSuccessCopied(action.parameterType))
                    }
                    f(source)
                }
            }
            else -> f_2.b(state, source)
        }

    private fun handleError(
        state: BelbeTiaState.Error,
        action: BelbeTiaAction
    ) =
        when (action) {
            is BelbeTiaAction.Reload -> {
                // Reload does not use the current Error state and hands on Loading instead. The
                // card id passed to loadRequisites comes from the action itself.
                f_2.a(
                    BelbeTiaState.Loading,
                ) {
                    // shows the builder's current state
                    f {
                        showState(c())
                    }
                    f {
                        interactor.loadRequisites(action.cardId)
                    }
                }
            }
            is BelbeTiaAction.ContactSupport -> {
                // ContactSupport keeps the Error state, emits OpenSupportChat and then runs
                // f(source).
                f_2.a(state) {
                    i {
                        showEffect(BelbeTiaEffect.OpenSupportChat)
                    }
                    f(source)
                }
            }
            else -> f_2.b(state, source)
        }

    override fun invoke(
        state: BelbeTiaState,
        action: BelbeTiaAction
    ): f_2<BelbeTiaState, BelbeTiaAction> {
        // This when has no else branch, so it must cover every BelbeTiaState subtype, and a new
        // subtype needs its own handler here.
        return when (state) {
            is BelbeTiaState.Loading -> handleLoading(state, action)
            is BelbeTiaState.Content -> handleContent(state, action)
            is BelbeTiaState.Error -> handleError(state, action)
        }
    }
}
