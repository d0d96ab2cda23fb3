package ru.quasano.money.pfmPreview.impl

import app.loadstate.LoadResult
import app.loadstate.LoadResultMarker
import app.loadstate.ScreenState
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * The view model of the spending preview shown above the operation history (see [PfmPreviewViewModelFactory]).
 */
typealias PfmPreviewViewModel = RuntimeViewModel<ScreenState, LoadResult, LoadResultMarker>
