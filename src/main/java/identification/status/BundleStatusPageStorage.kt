/*
 * Stores the status-page selection and an analytics-sent flag in a Bundle the caller provides, so
 * the values last only as long as that Bundle.
 */
package identification.status

import android.os.Bundle
import ru.quasano.money.identification_data.domain.StatusPage

class BundleStatusPageStorage(val bundle: Bundle) : StatusPageStorage {

    override fun getDefaultStatusPage(): StatusPage? {
        // as? gives null both when the key is absent and when the stored value is not a
        // StatusPage.
        return bundle.getSerializable("default_status_page") as? StatusPage
    }

    override fun setSelectedStatusPage(statusPage: StatusPage?) {
        bundle.putSerializable("selected_status_page", statusPage)
    }

    override fun getSelectedStatusPage(): StatusPage? {
        return bundle.getSerializable("selected_status_page") as? StatusPage
    }

    override fun isAnalyticsSent(): Boolean {
        return bundle.getBoolean("is_analytics_sent", false)
    }

    override fun setAnalyticsSent(analyticsSent: Boolean) {
        bundle.putBoolean("is_analytics_sent", analyticsSent)
    }

    /**
     * The default page is written only through this method, which is outside StatusPageStorage;
     * code that holds only the interface can read the default but cannot set it.
     */
    fun setDefaultStatusPage(statusPage: StatusPage?) {
        bundle.putSerializable("default_status_page", statusPage)
    }
}
