/*
 * Screen state whose rows can be extended by loading from nextId; toString prints another name.
 */
package galvetra

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class GalveTraWithMoreViewModel(
        val nextId: String,
        val viewModels: List<GalveTraItemViewModel>
) : GalveTraScreenViewModel() {

    override fun toString(): String = "GalveTraScreenWithMoreViewModel(nextId=$nextId, viewModels=$viewModels)"
}
