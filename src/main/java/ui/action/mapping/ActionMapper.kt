package ui.action.mapping

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import actions4.Action2
import app.action.Action2 as ResourcesAction
import app.remoteconfig.viewmodel.ResourcesConfigViewModel

class ActionMapper(
    viewModel: ResourcesConfigViewModel
) {
    /**
     * Each event is consumed once, so a re-delivered wrapper maps to null; observers must ignore
     * null rather than act on it.
     */
    val actions: LiveData<Action2?> = viewModel.resources.map { wrapper ->
        val action = wrapper.consume() ?: return@map null
        // The when must stay exhaustive over ResourcesAction; a new subtype will not compile
        // until it is mapped here.
        when (action) {
            is ResourcesAction.LinkAction -> Action2.LinkAction(url = action.url)
        }
    }
}
