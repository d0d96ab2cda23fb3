package regionselection

import app.address2.AddressSuggestion
import app.common.action.ViewLifecycle

/**
 * What the region selection screen asks of its presenter.
 */
interface RegionSelectionActions : ViewLifecycle<RegionSelectionView> {

    /**
     * Detects the region from the device location.
     */
    fun requestLocation()

    /**
     * Saves the chosen suggestion as the account's region and closes the screen.
     */
    fun selectRegion(addressSuggestion: AddressSuggestion)

    /**
     * Called on every (re)start of the screen: clears a progress left from before.
     */
    fun reset()

    /**
     * The location could not be used (e.g. the permission was denied): shows the default message.
     */
    fun onRetry()

    fun onFocusChanged(hasFocus: Boolean)

    /**
     * Searches for [query] after a pause in typing; an invalid query clears the suggestions.
     */
    fun loadSuggestions(query: CharSequence, queryIsValid: Boolean)

    /**
     * Searches for [query] at once.
     */
    fun requestSuggestions(query: CharSequence)

    /**
     * Cancels the pending search.
     */
    fun destroy() {
    }
}
