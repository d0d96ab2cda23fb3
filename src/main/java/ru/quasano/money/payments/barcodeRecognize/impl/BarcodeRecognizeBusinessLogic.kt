/*
 * Decides the next state of the barcode recognition screen for each pair of current state and
 * incoming action, plus an optional command and an optional effect. invoke branches on the state,
 * and each handler branches on the action. A Recognize action is accepted in either state. It
 * returns to Progress with an ApiRequest built from its request and
 * transformBarcodeRecognizeResponse.
 */
package ru.quasano.money.payments.barcodeRecognize.impl

import apicommand.ApiRequest
import barcodecommands.transformBarcodeRecognizeResponse
import ru.quasano.money.payments.barcodeRecognize.BarcodeRecognizeAction
import ru.quasano.money.payments.barcodeRecognize.BarcodeRecognizeEffect
import ru.quasano.money.payments.barcodeRecognize.BarcodeRecognizeState
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.i_2

class BarcodeRecognizeBusinessLogic : (BarcodeRecognizeState, BarcodeRecognizeAction) -> Triple<BarcodeRecognizeState, Command<*, BarcodeRecognizeAction>?, BarcodeRecognizeEffect?> {

    override fun invoke(
        state: BarcodeRecognizeState,
        action: BarcodeRecognizeAction
    ): Triple<BarcodeRecognizeState, Command<*, BarcodeRecognizeAction>?, BarcodeRecognizeEffect?> = when (state) {
        // This when covers only Progress and Error and has no else branch, so any new state needs
        // its own branch here.
        BarcodeRecognizeState.Progress -> handleProgress(action)
        is BarcodeRecognizeState.Error -> handleError(state, action)
    }

    /**
     * In Progress, Recognized and ShowError keep the state and pass their payload out as an
     * effect. Failed moves to Error, keeping the failure in the state.
     */
    private fun handleProgress(
        action: BarcodeRecognizeAction
    ): Triple<BarcodeRecognizeState, Command<*, BarcodeRecognizeAction>?, BarcodeRecognizeEffect?> = when (action) {
        is BarcodeRecognizeAction.Recognize -> {
            i_2.c(
                BarcodeRecognizeState.Progress,
                ApiRequest(action.request,
                    ::transformBarcodeRecognizeResponse)
            )
        }
        is BarcodeRecognizeAction.Recognized -> i_2.b(
            BarcodeRecognizeState.Progress,
            BarcodeRecognizeEffect.Recognized(action.result)
        )
        is BarcodeRecognizeAction.Failed -> i_2.a(BarcodeRecognizeState.Error(action.failure))
        is BarcodeRecognizeAction.ShowError -> i_2.b(
            BarcodeRecognizeState.Progress,
            BarcodeRecognizeEffect.ShowError(action.failure)
        )
    }

    /**
     * In Error only Recognize is acted on, restarting recognition in Progress. Every other action
     * keeps the current Error state.
     */
    private fun handleError(
        state: BarcodeRecognizeState.Error,
        action: BarcodeRecognizeAction
    ): Triple<BarcodeRecognizeState, Command<*, BarcodeRecognizeAction>?, BarcodeRecognizeEffect?> = when (action) {
        is BarcodeRecognizeAction.Recognize -> {
            i_2.c(
                BarcodeRecognizeState.Progress,
                ApiRequest(action.request,
                    ::transformBarcodeRecognizeResponse)
            )
        }
        else -> i_2.a(state)
    }
}
