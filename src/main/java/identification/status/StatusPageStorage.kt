/*
 * Abstracts storage of a read-only default status page, a selectable status page and an
 * analytics-sent flag.
 */
package identification.status

import ru.quasano.money.identification_data.domain.StatusPage

interface StatusPageStorage {

    fun getDefaultStatusPage(): StatusPage?

    fun setSelectedStatusPage(statusPage: StatusPage?)

    fun getSelectedStatusPage(): StatusPage?

    fun isAnalyticsSent(): Boolean

    fun setAnalyticsSent(analyticsSent: Boolean)
}
