package galvetra

import androidx.compose.runtime.internal.StabilityInferred

/**
 * List row shown after the loaded items when the next page failed to load, with the failure's [message].
 */
@StabilityInferred(parameters = 0)
data class GalveTraErrorItemViewModel(
        val message: CharSequence
) : GalveTraItemViewModel()
