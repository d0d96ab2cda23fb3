package galvetra

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Screen state when the first page failed to load: the error view with [message] instead of the list.
 */
@StabilityInferred(parameters = 0)
data class GalveTraFirstPageErrorViewModel(
        val message: CharSequence
) : GalveTraScreenViewModel()
