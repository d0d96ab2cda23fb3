/*
 * Maps a ValsaNexViewState onto the widget's own state for OptionsWidget to render.
 */
package ru.quasano.money.topUpWidget.options.presentation.ui

import valsanex.ValsaNexViewState

internal fun ValsaNexViewState.toWidgetState(): WidgetState {
    // A failed load maps to Hidden and Initial maps to Empty, and OptionsWidget draws nothing for
    // either.
    return when (this) {
        is ValsaNexViewState.Loading -> WidgetState.Loading
        is ValsaNexViewState.ValsaNex -> WidgetState.Content(this.recipient, this.options)
        is ValsaNexViewState.Initial -> WidgetState.Empty
        is ValsaNexViewState.LoadingFailed -> WidgetState.Hidden
    }
}
