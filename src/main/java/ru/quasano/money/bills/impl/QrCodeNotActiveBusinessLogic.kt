package ru.quasano.money.bills.impl

import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

class QrCodeNotActiveBusinessLogic(
    private val showState: suspend (QrCodeNotActiveState) -> BillsViewState,
    private val showEffect: suspend (QrCodeNotActiveEffect) -> Unit,
    private val source: suspend () -> BillsViewState
) : (QrCodeNotActiveState, BillsViewState) -> Reducer<QrCodeNotActiveState, BillsViewState> {

    override fun invoke(state: QrCodeNotActiveState, action: BillsViewState): Reducer<QrCodeNotActiveState, BillsViewState> =
        when (state) {
            is QrCodeNotActiveState.Content -> reduceContent(state, action)
        }


    /**
     * On ContentLoaded the state is kept unchanged; the Repeat effect carries the loaded barcode,
     * then the next action is awaited from source.
     */
    private fun reduceContent(
        state: QrCodeNotActiveState.Content,
        action: BillsViewState
    ): Reducer<QrCodeNotActiveState, BillsViewState> =
        when (action) {
            is BillsViewState.ContentLoaded -> Reducer(state) {
                // The effect runs before action(source), so the screen reacts before the next
                // input is read.
                output { showEffect(QrCodeNotActiveEffect.Repeat(action.barcode)) }
                input(source)
            }
        }
}
