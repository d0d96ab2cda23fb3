/*
 * Launches a coroutine in the given scope that sets showRemoveDialog to true and then hides the
 * bottom sheet.
 */
package ru.quasano.money.loyalty.cards.savedCardDetails.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class RemoveDialogOpenAction(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val showRemoveDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // Set before the suspending hide(), so the flag flips without waiting for the sheet to
            // finish closing.
            showRemoveDialog.value = true
            sheetState.hide()
        }
    }
}
