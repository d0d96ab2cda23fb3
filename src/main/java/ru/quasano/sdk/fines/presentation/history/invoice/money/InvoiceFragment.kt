/*
 * Shows a payment-order image fetched by order ID and lets the user save it as a PNG and open it
 * in an external viewer. onViewCreated loads the image into the on-screen view with Picasso. A tap
 * on the download button then either repeats that load, if it has not succeeded, or checks the
 * write-storage permission and fetches the same URL again as a bitmap. The bitmap goes to
 * InvoicePresenter.onInvoiceLoaded, which calls back setProgressVisible, showFilePath or
 * showSaveError here. The button is disabled when work starts, and the callbacks that end the work
 * enable it again.
 */
package ru.quasano.sdk.fines.presentation.history.invoice.money

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import resources.R
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.presentation.BaseFragment
import payment.BaseActivity
import ru.quasano.sdk.fines.presentation.common.DefaultDialogFragment
import ru.quasano.sdk.fines.presentation.history.invoice.InvoiceParams
import ru.quasano.sdk.fines.presentation.history.invoice.InvoicePresenter
import app.invoice.di.FileViewCallbacks
import ru.quasano.sdk.fines.presentation.widget.ScalableImageView
import com.vk.core.extensions.setVisibleOrGone
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import app.checkout.SdkPreferences
import java.io.File

class InvoiceFragment : BaseFragment<InvoicePresenter>(), FileViewCallbacks, DefaultDialogFragment.ResultListener {
    /**
     * create stores the params under "ARG_DETAILS", the same key that params reads back, so both
     * places must keep that key in step.
     */
    companion object Factory {
        /**
         * Holds a single permission; onDownloadClick checks index 0 and requests the whole array.
         */
        private val storagePermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        @JvmStatic
        fun create(data: InvoiceParams): InvoiceFragment {
            val args = Bundle()
            args.putSerializable("ARG_DETAILS", data)
            val fragment = InvoiceFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @InjectPresenter
    lateinit var presenter: InvoicePresenter

    /**
     * Read lazily on first use, so the fragment must have been built through create; with no
     * arguments, !! throws.
     */
    private val params by lazy { arguments!!.getSerializable("ARG_DETAILS") as InvoiceParams }

    /**
     * Neither lateinit field is assigned here; both must be set before onViewCreated, because
     * loadInvoiceImage and buildInvoiceUrl use them.
     */
    lateinit var picasso: Picasso
    lateinit var preference: SdkPreferences
    /**
     * True only after the on-screen image has loaded. onDownloadClick uses it to choose between
     * retrying the preview and downloading.
     */
    private var storagePermissionGranted: Boolean = false
    /**
     * Picasso keeps only a weak reference to a Target, so this field holds the download target
     * until its callback fires.
     */
    private var downloadTarget: Target? = null

    override fun getScreenTitle(): String? = getString(R.string.yf_fines_history_title_money)

    /**
     * Called by the presenter around the save, so the button cannot start a second save while one
     * is running.
     */
    override fun setProgressVisible(show: Boolean) {
        requireView().findViewById<PrimaryButtonView>(R.id.BUTTON_DOWNLOAD).isEnabled = !show
        requireView().findViewById<ProgressBar>(R.id.progress).setVisibleOrGone(show)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.invoice_fragment, container, false)

    /**
     * Cancels the pending preview request before the view goes away, so its Callback does not call
     * requireView on a destroyed view.
     */
    override fun onDestroyView() {
        picasso.cancelRequest(requireView().findViewById<ScalableImageView>(R.id.PROMOCODE_IMAGE))
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 200 matches the code passed to requestPermissions in onDownloadClick; an empty result
        // array is ignored.
        if (requestCode == 200 && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadInvoice()
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                requireView().findViewById<PrimaryButtonView>(R.id.BUTTON_DOWNLOAD).isEnabled = true
                // Dialog code 101; its positive button leads to onPositiveClicked, which opens
                // this app's settings page.
                showDialog(
                        101,
                        0,
                        R.string.PERMISSION_REFUSAL,
                        R.string.SETTINGS,
                        R.string.CANCEL)
            } else {
                // Denied, but the app may ask again, so the button is enabled for another tap.
                requireView().findViewById<PrimaryButtonView>(R.id.BUTTON_DOWNLOAD).isEnabled = true
            }
        }
    }

    /**
     * Ignores requestCode and always opens this app's details screen in system settings; the
     * package URI selects which app.
     */
    override fun onPositiveClicked(requestCode: Int) {
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", requireContext().packageName, null)
        }.run {
            startActivity(this)
        }
    }

    override fun onNegativeClicked(requestCode: Int) {}

    /**
     * Reached from a failed save and from handleError for non-network download failures; both
     * enable the button again.
     */
    override fun showSaveError() {
        requireView().findViewById<PrimaryButtonView>(R.id.BUTTON_DOWNLOAD).isEnabled = true
        (requireActivity() as BaseActivity<*>).showSnackbarMessage(getString(R.string.SUCCESS_CONSTRUCTION))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val topBar = requireView().findViewById<TopBarDefault>(R.id.TOP_BAR)
        topBar.title = getScreenTitle()
        (activity as BaseActivity<*>).setSupportActionBar(topBar.toolbar)
        loadInvoiceImage()
        // Disabling at tap time blocks repeated taps until one of the result paths enables the
        // button.
        requireView().findViewById<PrimaryButtonView>(R.id.BUTTON_DOWNLOAD).setOnClickListener {
            requireView().findViewById<PrimaryButtonView>(R.id.BUTTON_DOWNLOAD).isEnabled = false
            onDownloadClick()
        }
    }

    /**
     * With no configured value and the stored host used, host "h" becomes "h/", and orderId "42"
     * then yields "h/api/fines/v2/payments/42/payment-order".
     */
    private fun buildInvoiceUrl(): String {
        // The configured base URL wins; otherwise the stored host (with a trailing slash) or the default one
        val baseUrl = YooFinesSDK.tokenProvider?.value
                ?: if (preference.isUseCustomFont) {
                    var host = preference.host
                    // trim runs only when the host lacks a trailing slash; a host that already
                    // ends in "/" is used as stored.
                    if (!host.endsWith("/")) {
                        host = host.trim() + "/"
                    }
                    host
                } else {
                    "https://fines.example/"
                }
        return "%sapi/fines/v2/payments/%s/payment-order".format(baseUrl, params.orderId)
    }

    /**
     * Resets the screen to its loading state; the Callback then sets storagePermissionGranted and
     * shows either the button or the error text.
     */
    private fun loadInvoiceImage() {
        requireView().findViewById<TextView>(R.id.error).setVisibleOrGone(false)
        requireView().findViewById<ProgressBar>(R.id.progress).setVisibleOrGone(true)
        requireView().findViewById<PrimaryButtonView>(R.id.BUTTON_DOWNLOAD).isEnabled = false

        picasso
                .load(buildInvoiceUrl())
                .into(requireView().findViewById<ScalableImageView>(R.id.PROMOCODE_IMAGE), object : Callback {
                    // Marks the preview as loaded, so the next tap proceeds to the permission
                    // check.
                    override fun onSuccess() {
                        storagePermissionGranted = true
                        requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                        requireView().findViewById<PrimaryButtonView>(R.id.BUTTON_DOWNLOAD).isEnabled = true
                        requireView().findViewById<PrimaryButtonView>(R.id.BUTTON_DOWNLOAD).visibility = View.VISIBLE
                    }

                    // Hides the button and shows the error text; storagePermissionGranted goes
                    // back to false, so any later tap reloads the preview.
                    override fun onError(e: Exception) {
                        storagePermissionGranted = false
                        requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.error).visibility = View.VISIBLE
                        requireView().findViewById<PrimaryButtonView>(R.id.BUTTON_DOWNLOAD).visibility = View.GONE
                        requireView().findViewById<PrimaryButtonView>(R.id.BUTTON_DOWNLOAD).isEnabled = true
                    }
                })
    }

    /**
     * Two gates in order: the preview must have loaded, then the storage permission must be held.
     * A missing permission defers downloadInvoice to onRequestPermissionsResult.
     */
    private fun onDownloadClick() {
        if (!storagePermissionGranted) {
            loadInvoiceImage()
            return
        }

        val permissionResult = ContextCompat.checkSelfPermission(requireContext(), storagePermissions[0])
        if (permissionResult != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(storagePermissions, 200)
        } else {
            downloadInvoice()
        }
    }

    /**
     * Fetches the same URL again, this time as a Bitmap for saving. After a successful fetch, the
     * presenter's setProgressVisible(false) hides progress; after a failed fetch, onBitmapFailed
     * hides it.
     */
    private fun downloadInvoice() {
        requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE

        picasso
                .load(buildInvoiceUrl())
                .into(object : Target {
                    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                        presenter.onInvoiceLoaded(bitmap, params.historyDetail)
                    }

                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}

                    override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                        // View lookups are null-checked because this Target is not cancelled in
                        // onDestroyView, so the callback can arrive after the view is gone.
                        view?.findViewById<ProgressBar>(R.id.progress)?.visibility = View.GONE
                        presenter.handleError(e)
                        view?.findViewById<PrimaryButtonView>(R.id.BUTTON_DOWNLOAD)?.isEnabled = true
                    }
                }.also { downloadTarget = it })
    }

    /**
     * Moxy calls this through the binder's providePresenter to obtain the instance it injects into
     * presenter.
     */
    @ProvidePresenter
    fun createPresenter(): InvoicePresenter = getPresenter()

    /**
     * The FileProvider authority is the package name, so a provider with that authority, covering
     * the save directory, must be declared. Any exception from building the URI or starting the
     * viewer is caught and dropped, after the button has already been enabled.
     */
    override fun showFilePath(path: String) {
        requireView().findViewById<PrimaryButtonView>(R.id.BUTTON_DOWNLOAD).isEnabled = true
        try {
            Intent().apply {
                action = Intent.ACTION_VIEW
                setDataAndType(FileProvider.getUriForFile(requireContext(), requireContext().packageName, File(path)), "image/png")
                // NEW_TASK starts the viewer as a separate task, and the read grant lets it open
                // the content URI without storage permission.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }.run(::startActivity)
        } catch (e: Exception) {
        }
    }
}
