/*
 * Fills the receipt rows from the CheckParams in the arguments; the save button renders the
 * receipt content view to a bitmap and passes it with the history detail to
 * CheckPresenter.saveCheck. Results come back through FileView: both visibility callbacks toggle
 * the spinner and the save button together, and showFile opens the saved PNG in another app
 * through a FileProvider content URI.
 */
package ru.quasano.sdk.fines.presentation.history.check.money

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import app.checkout.DocumentSlots
import app.di.check.FileView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.JvmStatic
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import resources.R
import ru.quasano.sdk.fines.presentation.BaseFragment
import ru.quasano.sdk.fines.presentation.history.check.CheckParams
import ru.quasano.sdk.fines.presentation.history.check.CheckPresenter

/**
 * Receipt of a paid fine, drawn from the payment history details; the receipt can be saved as a
 * picture and opened in a viewer.
 */
class CheckFragment : BaseFragment<CheckPresenter>(), FileView {

    @InjectPresenter
    lateinit var presenter: CheckPresenter

    /**
     * Lazy, so the arguments are read on first use in onViewCreated; without newInstance there are
     * no arguments and requireArguments throws.
     */
    private val params by lazy { requireArguments().getSerializable(ARG_DETAILS) as CheckParams }

    @ProvidePresenter
    fun providePresenter(): CheckPresenter = getPresenter()

    override fun getScreenTitle(): String? = getString(R.string.fines2_check_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fines2_check, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val detail = params.historyDetail

        showRow(view, R.id.fines2_check_supplier, R.string.fines2_check_supplier, detail.supplierName)
        showRow(view, R.id.fines2_check_purpose, R.string.fines2_check_purpose, detail.paymentPurpose)
        showRow(view, R.id.fines2_check_payer, R.string.fines2_check_payer, detail.payerName)
        // A missing amount or amount value gives null, which hides the row.
        showRow(view, R.id.fines2_check_amount, R.string.fines2_check_amount,
            detail.paymentAmount?.amount?.let { DocumentSlots.formatAmount(it) })
        // The month name and digits follow the device locale; hours use the 24-hour clock.
        showRow(view, R.id.fines2_check_date, R.string.fines2_check_date,
            detail.paymentDateTime?.let { SimpleDateFormat("d MMMM yyyy, HH:mm", Locale.getDefault()).format(it) })
        showRow(view, R.id.fines2_check_bill, R.string.fines2_check_bill, detail.supplierBillId)
        showRow(view, R.id.fines2_check_payment_id, R.string.fines2_check_payment_id, params.orderId)

        view.findViewById<View>(R.id.fines2_check_save).setOnClickListener {
            // The bitmap is drawn at click time, from the content view's current laid-out size.
            presenter.saveCheck(drawCheck(view.findViewById(R.id.fines2_check_content)), detail)
        }
    }

    /**
     * A row without a value is hidden.
     */
    private fun showRow(view: View, id: Int, @StringRes format: Int, value: String?) {
        val row = view.findViewById<TextView>(id)
        if (value.isNullOrBlank()) {
            row.visibility = View.GONE
        } else {
            // The value fills the format argument of the row's string resource.
            row.text = getString(format, value)
        }
    }

    /**
     * The whole receipt is drawn, also the part scrolled out of sight.
     */
    private fun drawCheck(content: View): Bitmap {
        // ARGB_8888 takes four bytes per pixel, so a 1080 by 3000 view needs about 13 MB; a zero
        // width or height makes createBitmap throw IllegalArgumentException.
        val bitmap = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888)
        content.draw(Canvas(bitmap))
        return bitmap
    }

    override fun showFile(path: String) {
        // Any exception from building or starting the intent, such as no app for image/png or a
        // path outside the provider's configured paths, is caught, and nothing opens.
        try {
            Intent().apply {
                action = Intent.ACTION_VIEW
                // Same authority as the other saved pictures of the SDK: the package name.
                setDataAndType(FileProvider.getUriForFile(requireContext(), requireContext().packageName, File(path)), "image/png")
                // NEW_TASK lets the viewer run in its own task; the read grant lets it open the
                // content URI.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }.run(::startActivity)
        } catch (e: Exception) {
        }
    }

    override fun setProgressVisible(show: Boolean) {
        showSaving(show)
    }

    /**
     * The empty state is shown exactly like progress.
     */
    override fun setEmptyVisible(show: Boolean) {
        showSaving(show)
    }

    private fun showSaving(show: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.fines2_check_progress).visibility = if (show) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.fines2_check_save).isEnabled = !show
    }

    companion object {
        private const val ARG_DETAILS = "ARG_DETAILS"

        @JvmStatic
        fun newInstance(data: CheckParams): CheckFragment {
            val fragment = CheckFragment()
            // CheckParams is stored with putSerializable, so it must be Serializable, and the lazy
            // params casts it back.
            fragment.arguments = Bundle().apply { putSerializable(ARG_DETAILS, data) }
            return fragment
        }
    }
}
