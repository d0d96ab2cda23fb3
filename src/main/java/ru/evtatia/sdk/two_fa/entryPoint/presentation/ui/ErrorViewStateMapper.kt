/*
 * Turns an entry-point state into error-view content: a failure gets a mapped message plus a
 * reload action, while success yields no error view.
 */
package ru.evtatia.sdk.two_fa.entryPoint.presentation.ui

import android.content.Context
import ru.evtatia.sdk.two_fa.R
import ru.evtatia.sdk.two_fa.entryPoint.EntryPointState
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

fun EntryPointState.toErrorViewState(
    resourceMapper: ResourceMapper,
    context: Context,
    onReload: () -> Unit
): ErrorViewState = when (this) {
    is EntryPointState.EntryPointStateFailure -> {
        // The first argument stays null, and only the message depends on the failure; the action
        // label is always the same technical-error string.
        ErrorViewState.ContentState(
            null,
            resourceMapper.getFailureMessage(failure),
            context.getString(R.string.two_fa_technical_error_action),
            onReload
        )
    }

    is EntryPointState.EntryPointStateSuccess -> ErrorViewState.ErrorViewStateNone
}
