/*
 * Screen contract for choosing a company. It shows the detected region, the company list, and
 * loading and error states. It also opens a chosen showcase, hides the keyboard and toggles
 * auto-loading.
 */
package app.showcase

import app.common.action.ScreenView
import app.showcase.list.ShowcaseListItem
import ru.quasano.money.showcase.model.ShowcaseReference

interface ShowcaseCompanyView : ScreenView {

    fun showDetectedRegion(name: String, isAutomaticallyDetected: Boolean)

    fun showErrorScreen(error: CharSequence)

    fun showCompanies(companies: List<ShowcaseListItem>)

    fun showLoading()

    fun showShowcase(showcase: ShowcaseReference)

    fun hideKeyboard()

    fun setAutoLoad(shouldLoad: Boolean)
}
