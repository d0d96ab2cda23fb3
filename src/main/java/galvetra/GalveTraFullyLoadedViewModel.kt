package galvetra

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Screen state once the last page is in; carries the whole accumulated item list and no nextId.
 */
@StabilityInferred(parameters = 0)
data class GalveTraFullyLoadedViewModel(
        val viewModels: List<GalveTraItemViewModel>
) : GalveTraScreenViewModel() {

    /**
     * The printed name differs from the class name, so logs show
     * GalveTraScreenFullyLoadedViewModel.
     */
    override fun toString(): String = "GalveTraScreenFullyLoadedViewModel(viewModels=$viewModels)"
}
