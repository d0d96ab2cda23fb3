/*
 * Shows one notice at a time through a Compose snackbar host. show unpacks a Notice, and
 * showNotice replaces any running notice coroutine with a new one that shows the snackbar and runs
 * the notice's callback if its action is taken.
 */
package ru.evtatia.sdk.guiCompose.views.notice

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

public class NoticeService(
    private val hostState: SnackbarHostState,
    private val scope: CoroutineScope,
) {
    /**
     * Compose state for whoever draws the snackbar; it is set before the launch, so it already
     * holds the new type when the snackbar appears.
     */
    public val noticeType: MutableState<Notice.Type> = mutableStateOf<Notice.Type>(Notice.Type.NORMAL)
    private var job: Job? = null

    private fun showNotice(type: Notice.Type, text: String, action: String?, onClick: (() -> Unit)?) {
        // Cancelling the coroutine still suspended in showSnackbar removes the old snackbar, so
        // the new one shows at once instead of queueing behind it.
        job?.cancel()
        noticeType.value = type
        job = scope.launch {
            // A notice with an action stays until it is dismissed or the action is taken
            val long = action.isNullOrEmpty()

            val result = hostState.showSnackbar(
                message = text,
                actionLabel = action,
                duration = if (long) SnackbarDuration.Long else SnackbarDuration.Indefinite
            )
            when (result) {
                SnackbarResult.ActionPerformed -> onClick?.invoke()
                SnackbarResult.Dismissed -> {}
            }
        }
    }

    public fun show(notice: Notice) {
        showNotice(notice.type, notice.text, action = notice.action, onClick = notice.onClick)
    }
}
