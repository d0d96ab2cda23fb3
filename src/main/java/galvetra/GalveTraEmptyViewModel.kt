package galvetra

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Screen state of a history without any transaction: the empty view with [message].
 */
@StabilityInferred(parameters = 0)
data class GalveTraEmptyViewModel(
        val message: CharSequence
) : GalveTraScreenViewModel()
