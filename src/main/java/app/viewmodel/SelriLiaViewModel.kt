package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.common.action.ActionWrapper
import partners.PartnerDetailsRoute
import partners.PartnersState

/**
 * View model of the cashback partners list: [state] holds the loaded partners, [actions] carries
 * one-shot navigation routes.
 */
abstract class SelriLiaViewModel : ViewModel() {

    abstract val state: LiveData<PartnersState>

    abstract val actions: LiveData<ActionWrapper<PartnerDetailsRoute>>

    /**
     * Loads the partners; partners already shown stay visible while the request runs.
     */
    abstract fun loadState()

    /**
     * Asks to leave the list after a failure.
     */
    abstract fun retry()

    /**
     * Asks to open the partner page at [url].
     */
    abstract fun openUrl(url: String)
}
