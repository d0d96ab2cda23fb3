/*
 * Shows the details of one paid fine from the HistoryDetailsParams passed in its arguments. If the
 * params already hold payment details, onViewCreated fills the rows at once. Otherwise it hides
 * the content and shows an error block, whose retry button asks the presenter to load the details
 * by order id. While loading, the presenter drives showProgress, and on success it asks the router
 * to replace the screen with params holding the loaded details; nothing here refills the rows
 * after a load. The documents menu item navigates only when details are present.
 */
package ru.quasano.sdk.fines.presentation.history.historydetails.money

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import app.checkout.DocumentSlots
import common.formatDocumentNumber
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.JvmStatic
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import resources.R
import ru.quasano.sdk.fines.data.network.history.model.PaymentHistoryDetailResponse
import ru.quasano.sdk.fines.presentation.BaseFragment
import payment.BaseActivity
import ru.quasano.sdk.fines.presentation.history.historydetails.HistoryDetailPresenter
import ru.quasano.sdk.fines.presentation.history.historydetails.HistoryDetailsParams
import ru.evtatia.sdk.gui.utils.extensions.o
import ru.evtatia.sdk.gui.widget.ContentScrollView
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.gui.widget.list.ListItemDataValueView
import ru.evtatia.sdk.gui.widget.text.TextCaption1View
import app.fines.historydetails.ProgressView

class HistoryDetailFragment : BaseFragment<HistoryDetailPresenter>(), ProgressView {

    @InjectPresenter
    lateinit var presenter: HistoryDetailPresenter

    /**
     * Read once, on first access, from the ARGS entry that create stores; a fragment built without
     * those arguments fails here with an exception.
     */
    private val details: HistoryDetailsParams by lazy { arguments!!.getSerializable(ARGS) as HistoryDetailsParams }

    // -------------------------------------- VIEW ----------------------------------------------------//
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val topBar = requireView().findViewById<TopBarDefault>(R.id.topBar)
        topBar.setTitle(getScreenTitle())
        (activity as BaseActivity<*>).setSupportActionBar(topBar.toolbar)
        // A null historyDetail (the default in HistoryDetailsParams) leads to the retry block
        // instead of empty rows.
        val historyDetail = details.historyDetail
        if (historyDetail != null) {
            showDetail(historyDetail)
        } else {
            showErrorWithRetry()
        }
    }

    private fun showDetail(detail: PaymentHistoryDetailResponse) {
        // The pattern gives the day without padding, the full month name in the device's default
        // locale, a four-digit year and 24-hour time.
        requireView().findViewById<ListItemDataValueView>(R.id.paymentDate)
                .setValue(SimpleDateFormat("d MMMM yyyy, HH:mm", Locale.getDefault())
                        .format(detail.paymentDateTime)
                )

        requireView().findViewById<ListItemDataValueView>(R.id.paymentAmount)
                .setValue(DocumentSlots.formatAmount(detail.paymentAmount.amount))

        // compareTo is used rather than equals so that a value like 0.00, which equals() treats as
        // different from ZERO, still counts as zero and hides the row.
        if (BigDecimal.ZERO.compareTo(detail.discountDifference) != 0) {
            requireView().findViewById<ListItemDataValueView>(R.id.discountAmount).visibility = View.VISIBLE
            requireView().findViewById<ListItemDataValueView>(R.id.discountAmount)
                    .setValue(DocumentSlots.formatAmount(detail.discountDifference))
        } else {
            requireView().findViewById<ListItemDataValueView>(R.id.discountAmount).visibility = View.GONE
        }
        // Prefixes the bill id with the numero sign, so id 123 reads as №123.
        requireView().findViewById<TextCaption1View>(R.id.billNumber)
                .setText("\u2116${detail.supplierBillId}")

        val driverLicense = detail.driverLicense
        val vehicleRegCertificate = detail.vehicleRegCertificate
        // The driver licence wins when both documents are present. Null and empty are treated the
        // same, and with neither document the row is hidden.
        if (driverLicense != null && driverLicense.isNotEmpty()) {
            requireView().findViewById<ListItemDataValueView>(R.id.document)
                    .setValue(requireContext().getString(R.string.driver_license_number, driverLicense.formatDocumentNumber()))
        } else if (vehicleRegCertificate != null && vehicleRegCertificate.isNotEmpty()) {
            requireView().findViewById<ListItemDataValueView>(R.id.document)
                    .setValue(requireContext().getString(R.string.vehicle_certificate_number, vehicleRegCertificate.formatDocumentNumber()))
        } else {
            requireView().findViewById<ListItemDataValueView>(R.id.document).visibility = View.GONE
        }

        requireView().findViewById<ListItemDataValueView>(R.id.fineAmount)
                .setValue(DocumentSlots.formatAmount(detail.supplierBillAmount.amount))
        // Uses the same zero test as the discount amount, on a percent already defaulted to zero;
        // toInt drops any fraction, so 12.5 is shown as 12.
        if (BigDecimal.ZERO.compareTo(detail.discountPercentOrZero) != 0) {
            requireView().findViewById<ListItemDataValueView>(R.id.discountPercent).visibility = View.VISIBLE
            requireView().findViewById<ListItemDataValueView>(R.id.discountPercent)
                    .setValue(getString(R.string.discount_percent, detail.discountPercentOrZero.toInt().toString()))
        } else {
            requireView().findViewById<ListItemDataValueView>(R.id.discountPercent).visibility = View.GONE
        }
        // TextUtils.isEmpty treats null as empty; with no article code, both the container and its
        // text are hidden, and the location block below follows the same rule.
        if (!TextUtils.isEmpty(detail.offenseArticleCode)) {
            requireView().findViewById<TextCaption1View>(R.id.articleText).text = detail.offenseArticleCode
        } else {
            requireView().findViewById<LinearLayout>(R.id.articleContainer).visibility = View.GONE
            requireView().findViewById<TextCaption1View>(R.id.articleText).visibility = View.GONE
        }
        if (!TextUtils.isEmpty(detail.offenseLocation)) {
            requireView().findViewById<TextCaption1View>(R.id.locationText).text = detail.offenseLocation
        } else {
            requireView().findViewById<LinearLayout>(R.id.locationContainer).visibility = View.GONE
            requireView().findViewById<TextCaption1View>(R.id.locationText).visibility = View.GONE
        }
    }

    /**
     * Swaps the content for the error block. The listener reads details.orderId, so each tap
     * starts a new loadDetails call.
     */
    private fun showErrorWithRetry() {
        requireView().findViewById<ContentScrollView>(R.id.content).visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.errorContainer).visibility = View.VISIBLE
        requireView().findViewById<PrimaryButtonView>(R.id.retryButton).visibility = View.VISIBLE
        requireView().findViewById<PrimaryButtonView>(R.id.retryButton).setOnClickListener {
            presenter.loadDetails(details.orderId)
        }
    }

    /**
     * The retry button is disabled while a load runs; the presenter calls this with true on
     * subscribe and false after the stream ends.
     */
    override fun showProgress(show: Boolean) {
        requireView().findViewById<PrimaryButtonView>(R.id.retryButton).isEnabled = !show
        requireView().findViewById<ProgressBar>(R.id.progress).o(show)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.history_detail, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_history_detail, container, false)
    }

    override fun getScreenTitle(): String {
        return getString(R.string.yf_fines_history_detail_title)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == R.id.documents -> {
                // Returns true for the documents item even when details are missing, so the tap is
                // consumed without navigating; this null check keeps the non-null assertion in
                // openDocuments from failing.
                if (details.historyDetail != null) presenter.openDocuments(details)
                true
            }
            else -> false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @ProvidePresenter
    fun providePresenter(): HistoryDetailPresenter {
        // The binder calls this to build the presenter; the instance comes from BaseFragment's
        // getPresenter.
        return getPresenter()
    }

    companion object {
        private const val ARGS = "ARGS"

        /**
         * Stores the params under ARGS, which the lazy details property reads back; Bundle
         * arguments survive recreation of the fragment.
         */
        @JvmStatic
        fun create(data: HistoryDetailsParams): HistoryDetailFragment {
            val fragment = HistoryDetailFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARGS, data)
            fragment.arguments = bundle
            return fragment
        }
    }

}
