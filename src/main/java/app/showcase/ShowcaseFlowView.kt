package app.showcase

import app.common.action.ViewLifecycle
import ru.quasano.money.showcase.model.ShowcaseReference

/**
 * Presenter of the company selection screen ([ShowcaseCompanyView]).
 */
interface ShowcaseFlowPresenter : ViewLifecycle<ShowcaseCompanyView> {

    /**
     * Defaults to not asking for the device location.
     */
    fun startFlowSearch(isNeedRetrieveDeviceLocation: Boolean = false)

    /**
     * Shows progress and loads the companies again, after an error.
     */
    fun showEmptyState()

    /**
     * Loads the next page of companies of the current region.
     */
    fun loadNextPage()

    /**
     * Opens the payment form of the tapped company.
     */
    fun handleItemClick(reference: ShowcaseReference)

    /**
     * Shows the view the progress state kept across recreation.
     */
    fun restoreState()
}
