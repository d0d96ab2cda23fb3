package galvetra

import androidx.compose.runtime.internal.StabilityInferred

/**
 * List row that heads the transactions of one day with the formatted date [text].
 */
@StabilityInferred(parameters = 0)
data class GalveTraDateHeaderViewModel(
        val text: CharSequence
) : GalveTraItemViewModel()
