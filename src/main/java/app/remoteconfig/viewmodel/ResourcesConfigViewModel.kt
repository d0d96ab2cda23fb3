/*
 * Abstract view model that publishes Action2 values, wrapped in ActionWrapper, through resources.
 * Observers read them after either apply method is called with a ResourcesConfig.
 */
package app.remoteconfig.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.action.Action2
import app.common.action.ActionWrapper
import ru.quasano.money.remoteconfig.model.ResourcesConfig

abstract class ResourcesConfigViewModel : ViewModel() {

    abstract val resources: LiveData<ActionWrapper<Action2>>

    abstract fun applyLightResources(resourcesConfig: ResourcesConfig)
    abstract fun applyDarkResources(resourcesConfig: ResourcesConfig)
}
