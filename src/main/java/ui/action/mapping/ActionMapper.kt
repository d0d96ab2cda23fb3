package ui.action.mapping

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import ru.quasano.money.actions4.Action2
import ru.quasano.money.app.remoteconfig.action.ResourcesConfigAction
import app.remoteconfig.viewmodel.ResourcesConfigViewModel

class ActionMapper(
    viewModel: ResourcesConfigViewModel
) {
    /**
     * Each event is consumed once, so a re-delivered wrapper maps to null; observers must ignore
     * null rather than act on it.
     */
    val actions: LiveData<Action2?> = viewModel.action.map { wrapper ->
        val action = wrapper.consume() as ResourcesConfigAction? ?: return@map null
        // The when must stay exhaustive over ResourcesConfigAction; a new subtype will not compile
        // until it is mapped here.
        when (action) {
            is ResourcesConfigAction.OpenLink -> Action2.LinkAction(url = action.url)
        }
    }
}
