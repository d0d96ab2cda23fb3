/*
 * Mirrors the More action but selects Reject, then shows the bottom sheet in a coroutine.
 */
package ru.quasano.money.loyalty.cards.savedCardDetails.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class SheetRejectAction(
    private val scope: CoroutineScope,
    private val sheetContent: MutableState<SheetContentType>,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // Assigned before show() is launched, so the sheet opens with Reject content rather than
        // the last selection.
        sheetContent.value = SheetContentType.Reject
        scope.launch { sheetState.show() }
    }
}
