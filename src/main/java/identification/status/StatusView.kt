/*
 * Declares what the status screen can show: content, status view models together with their page,
 * retry and empty states, an error selected by an optional type code, and an external URL.
 */
package identification.status

import app.common.action.ScreenView
import ru.quasano.money.identification.model.StatusViewModel
import ru.quasano.money.identification_data.domain.StatusPage

interface StatusView : ScreenView {

    fun showContent()

    override fun hideProgress()

    fun showStatuses(statuses: List<StatusViewModel>, statusPage: StatusPage)

    fun showRetry()

    fun showEmptyState()

    fun showErrorMessage(type: Int?)

    fun openUrl(url: String)
}
