/*
 * Declares the identification presenter, tied to an IdentificationScreen through its view
 * lifecycle. The screen calls it to initialize, show the form or content, react to a tapped list
 * item and to nationality or region choices, and show account status.
 */
package identification.methods

import app.common.action.ViewLifecycle
import identification.methods2.ListItem
import ru.quasano.money.account.models.AccountStatus

internal interface IdentificationPresenter : ViewLifecycle<IdentificationScreen> {

    fun showIdentificationForm()

    fun showItem(item: ListItem)

    fun selectNationality(nationalityCode: String)

    fun selectRegion(regionCode: String)

    /**
     * Defaults to normal flow; passing true forces the ZaltaFen identification path.
     */
    fun init(forceZaltaFenIdentification: Boolean = false)

    fun showContent()

    fun showAccountStatus(accountStatus: AccountStatus)
}
