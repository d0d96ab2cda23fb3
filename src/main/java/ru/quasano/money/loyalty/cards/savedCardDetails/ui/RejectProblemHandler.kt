/*
 * Adapts a RejectProblem consumer onto the handleRejectProblem extension, supplying the coroutine
 * scope, callbacks and bottom sheet state captured at construction so callers pass only the
 * problem.
 */
package ru.quasano.money.loyalty.cards.savedCardDetails.ui

import androidx.compose.material.ModalBottomSheetState
import callbacks.SavedCardDetailsCallbacks
import kotlinx.coroutines.CoroutineScope

private class RejectProblemHandler(
    private val scope: CoroutineScope,
    private val actions: SavedCardDetailsCallbacks,
    private val sheetState: ModalBottomSheetState
) : (RejectProblem) -> Unit {
    override fun invoke(problem: RejectProblem) {
        scope.handleRejectProblem(actions, sheetState, problem)
    }
}
