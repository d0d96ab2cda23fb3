/*
 * Sealed base for the row models that the mapper puts in the list.
 */
package galvetra

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class GalveTraItemViewModel
