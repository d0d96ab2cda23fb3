/*
 * Declares what the identification presenter can make its screen do: show an error with retry,
 * region and citizenship choices and the method list, hide progress, and start identification in
 * the app or through a URL for an account.
 */
package identification.methods

import app.common.action.ScreenView
import identification.methods2.ListItem
import ru.quasano.money.identification.countrySelector.RegionSelectorItem

internal interface IdentificationScreen : ScreenView {

    fun showErrorWithRetry(message: CharSequence)

    fun showRegions(regions: List<RegionSelectorItem>)

    override fun hideProgress()

    fun showMethods(identificationMethodItems: List<ListItem>)

    fun showCitizenships(citizenshipList: List<RegionSelectorItem>)

    fun launchIdentification()

    fun openIdentificationUrl(url: String, accountUid: Long)
}
