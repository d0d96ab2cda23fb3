package app.remoteconfig.viewmodel

import androidx.lifecycle.MutableLiveData
import app.action.ResourcesAction
import app.common.action.ActionWrapper
import ru.quasano.money.remoteconfig.model.ResourcesConfig

/**
 * Uses postValue, so it may be called from background threads; rapid calls can merge into the last
 * value.
 */
class ResourcesConfigViewModelImpl : ResourcesConfigViewModel() {

    private val resourcesLiveData: MutableLiveData<ActionWrapper<ResourcesAction>> = MutableLiveData()
    override val resources: MutableLiveData<ActionWrapper<ResourcesAction>>
        get() = resourcesLiveData

    override fun applyLightResources(resourcesConfig: ResourcesConfig) {
        // The light variant emits the identificationApply link.
        resources.postValue(ActionWrapper(ResourcesAction.LinkAction(resourcesConfig.identificationApply)))
    }

    override fun applyDarkResources(resourcesConfig: ResourcesConfig) {
        // The dark variant emits the identificationByMail link.
        resources.postValue(ActionWrapper(ResourcesAction.LinkAction(resourcesConfig.identificationByMail)))
    }

    companion object
}
