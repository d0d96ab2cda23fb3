package partnersview

import android.os.Bundle

/**
 * State of the all partners presenter kept in a [Bundle], so it survives recreation: the search
 * query and the partner ([first], its slug) and template ([second]) chosen before the barcode
 * scan.
 */
class AllPartnersPresenterState(private val bundle: Bundle) {

    var query: String?
        get() = bundle.getString(KEY_QUERY)
        set(value) = bundle.putString(KEY_QUERY, value)

    var first: String?
        get() = bundle.getString(KEY_SLUG)
        set(value) = bundle.putString(KEY_SLUG, value)

    var second: String?
        get() = bundle.getString(KEY_TEMPLATE_ID)
        set(value) = bundle.putString(KEY_TEMPLATE_ID, value)

    /**
     * The bundle to put into the saved instance state.
     */
    fun saveState(): Bundle = bundle

    private companion object {
        const val KEY_QUERY = "query"
        const val KEY_SLUG = "slug"
        const val KEY_TEMPLATE_ID = "template_id"
    }
}
