/*
 * Acts as the reducer function for the inactive-QR screen. Given the current state and an incoming
 * action, it returns a Reducer built on that state. Content is the only state and ContentLoaded
 * the only action handled. Each loaded event emits a Repeat effect carrying the action's barcode
 * and then registers source as the next input.
 */
package ru.quasano.money.bills.impl

import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

class QrCodeNotActiveBusinessLogic(
    private val showState: suspend (QrCodeNotActiveState) -> QrCodeNotActiveAction,
    private val showEffect: suspend (QrCodeNotActiveEffect) -> Unit,
    private val source: suspend () -> QrCodeNotActiveAction
) : (QrCodeNotActiveState, QrCodeNotActiveAction) -> Reducer<QrCodeNotActiveState, QrCodeNotActiveAction> {

    override fun invoke(state: QrCodeNotActiveState, action: QrCodeNotActiveAction): Reducer<QrCodeNotActiveState, QrCodeNotActiveAction> =
        when (state) {
            is QrCodeNotActiveState.Content -> reduceContent(state, action)
        }


    private fun reduceContent(
        state: QrCodeNotActiveState.Content,
        action: QrCodeNotActiveAction
    ): Reducer<QrCodeNotActiveState, QrCodeNotActiveAction> =
        when (action) {
            is QrCodeNotActiveAction.ContentLoaded -> Reducer(state) {
                // The state passes through unchanged. The effect takes its barcode from the action
                // rather than from the Content state.
                output { showEffect(QrCodeNotActiveEffect.Repeat(action.barcode)) }
                input(source)
            }
        }
}
