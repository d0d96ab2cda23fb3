package app.savedcards

import android.os.Bundle

/**
 * Presenter state of the saved cards screen kept in a [Bundle], so it survives the fragment's
 * recreation: the partner and template picked before the barcode scan, and whether the list
 * analytic is still to be sent.
 */
class SelectedTemplateStorage(val bundle: Bundle) {

    var selectedPartnerSlug: String?
        get() = bundle.getString(KEY_PARTNER_SLUG)
        set(value) = bundle.putString(KEY_PARTNER_SLUG, value)

    var selectedTemplateId: String?
        get() = bundle.getString(KEY_TEMPLATE_ID)
        set(value) = bundle.putString(KEY_TEMPLATE_ID, value)

    /**
     * True until the list analytic has been sent for this stored state.
     */
    var shouldSendListAnalytic: Boolean
        get() = bundle.getBoolean(KEY_SEND_LIST_ANALYTIC, true)
        set(value) = bundle.putBoolean(KEY_SEND_LIST_ANALYTIC, value)

    private companion object {
        const val KEY_PARTNER_SLUG = "selected_partner_slug"
        const val KEY_TEMPLATE_ID = "selected_template_id"
        const val KEY_SEND_LIST_ANALYTIC = "should_send_list_analytic"
    }
}
