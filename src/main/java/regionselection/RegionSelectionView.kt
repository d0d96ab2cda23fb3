package regionselection

import app.address2.AddressSuggestion
import app.common.action.ScreenView

/**
 * Region selection screen: an address input with suggestions and a button that detects the
 * region from the device location.
 */
interface RegionSelectionView : ScreenView {

    /**
     * Asks the user for the location permission.
     */
    fun showLocationPermissionDialog()

    /**
     * Shows the found regions under the input.
     */
    fun showSuggestions(items: List<AddressSuggestion>)

    /**
     * Shows a message under the input, e.g. that nothing was found or the search failed.
     */
    fun showInputError(error: CharSequence)

    fun clearSuggestions()

    /**
     * Shown while the device location is being detected.
     */
    fun showLocationProgress()

    fun hideLocationProgress()

    /**
     * The region is chosen: the screen closes with a successful result.
     */
    fun close()
}
