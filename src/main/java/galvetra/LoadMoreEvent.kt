package galvetra

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Request of the page that follows the cursor [nextId] of the last loaded page.
 */
@StabilityInferred(parameters = 0)
data class LoadMoreEvent(
        val nextId: String
) : GalveTraPageInput()
