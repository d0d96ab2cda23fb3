/*
 * Backs the resources stream with one MutableLiveData. Each apply call posts a LinkAction built
 * from a different ResourcesConfig field.
 */
package app.remoteconfig.viewmodel

import androidx.lifecycle.MutableLiveData
import app.action.Action2
import app.common.action.ActionWrapper
import ru.quasano.money.remoteconfig.model.ResourcesConfig

class ResourcesConfigViewModelImpl : ResourcesConfigViewModel() {

    private val resourcesLiveData: MutableLiveData<ActionWrapper<Action2>> = MutableLiveData()
    override val resources: MutableLiveData<ActionWrapper<Action2>>
        get() = resourcesLiveData

    override fun applyLightResources(resourcesConfig: ResourcesConfig) {
        // postValue may be called from any thread. If two posts land before the main thread runs,
        // only the last one is delivered.
        resources.postValue(ActionWrapper(Action2.LinkAction(resourcesConfig.identificationApply)))
    }

    override fun applyDarkResources(resourcesConfig: ResourcesConfig) {
        resources.postValue(ActionWrapper(Action2.LinkAction(resourcesConfig.identificationByMail)))
    }

    companion object
}
