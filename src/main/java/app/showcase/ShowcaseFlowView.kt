package app.showcase

import app.common.action.ViewLifecycle
import ru.quasano.money.showcase.model.ShowcaseReference

interface ShowcaseFlowView: ViewLifecycle {

    /**
     * Defaults to not asking for the device location.
     */
    fun startFlowSearch(isNeedRetrieveDeviceLocation: Boolean = false)

    fun hideProgress()

    fun showEmptyState()

    fun showRetry()

    fun showShowcase(showcaseReference: ShowcaseReference)
}
