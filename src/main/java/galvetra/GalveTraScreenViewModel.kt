/*
 * Sealed base for the whole-screen states that the mapper returns.
 */
package galvetra

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class GalveTraScreenViewModel
