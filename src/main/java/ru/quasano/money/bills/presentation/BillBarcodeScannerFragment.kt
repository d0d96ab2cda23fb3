/*
 * Scans bill barcodes and QR codes in a camera overlay built on BaseBarcodeFragment and turns a
 * recognized code into the activity's result Intent. The recognizeBarcode override checks the
 * network first, then tries to parse a payment link locally, and otherwise asks the recognition
 * repository. setScanResult packs whichever response comes back into the result Intent.
 * handleRecognitionResult then updates the hint, the try-again button and the progress bar, and
 * sends analytics. A tour fragment can cover the scanner; viewsVisible records whether the overlay
 * is shown, survives recreation, and is set back to true by the HIDE_TOUR broadcast or refresh().
 */
package ru.quasano.money.bills.presentation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import analytics4.AnalyticsListener
import account.prefs.AppPreferences
import app.barcode.BarcodeRecognitionRepository
import app.datetime.format.DeviceUtils
import app.di4.Refreshable
import app.result.ErrorResultProcessing
import app.result.ResultProcessing
import app.result.ResultProcessingEmpty
import barcode.recognize.BarcodeRecognizeParametersResponse
import barcode.recognize.BarcodeRecognizeQrCodeLoginResponse
import barcode.recognize.BarcodeRecognizeRedirectResponse
import barcode.recognize.BarcodeRecognizeResponse
import barcode.recognize.BarcodeRecognizeShowcaseResponse
import wallet.barcode.getHintText
import wallet.barcode.getScanButtonTitle
import wallet.barcode2.BarcodeRecognizeRepeatFailure
import wallet.barcode2.WalletContentFailure
import api.result.Outcome
import ru.quasano.money.App
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.BooleanParameter
import ru.quasano.money.camera.BaseBarcodeFragment
import ru.quasano.money.core.errors.ErrorCode
import ru.quasano.money.core.errors.ErrorData
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.core.utils.Async
import ru.quasano.money.core.utils.extensions.findViewByIdInFragment
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.core.utils.extensions.withFragmentManager
import ru.quasano.money.faq.FaqNavigator
import ru.quasano.money.identification.IdentificationStatusesActivity
import ru.quasano.money.identification_data.domain.StatusPage
import ru.quasano.money.payments.ShowcaseReferenceParcelable
import ru.quasano.money.showcase.model.ShowcaseReference
import ru.quasano.money.tour.TourFragmentFactory
import ru.quasano.money.wallet.model.content.BarcodeRecognizeResponseType
import ru.quasano.money.wallet.model.content.BarcodeRecognizeRule
import ru.evtatia.sdk.gui.widget.button.FlatButtonView
import extensions.fromMap
import errors.notices.ErrorResults
import io.you.money.R

/**
 * Implements the QrCodeNotActiveBottomSheetDialog listener so that dialog's close and confirm
 * actions come back to onCloseRequested and onBarcodeConfirmed.
 */
class BillBarcodeScannerFragment : BaseBarcodeFragment(),
    QrCodeNotActiveBottomSheetDialog.ActionListener, Refreshable {

    private val titleResId = R.string.errors_2fa_required_title
    private val permissionDeniedResId = R.string.error_code_camera_permission_denied

    /**
     * These lazy lookups find views in the overlay that initViews adds with addOverlayView, so
     * touching one before that fails in requireNotNull.
     */
    private val views: View by lazy { requireNotNull(findViewByIdInFragment(R.id.views)) }
    private val closeView: View by lazy { requireNotNull(findViewByIdInFragment(R.id.close)) }
    private val helpView: View by lazy { requireNotNull(findViewByIdInFragment(R.id.help)) }
    private val hintView: TextView by lazy { requireNotNull(findViewByIdInFragment<View>(R.id.hint)) as TextView }
    private val progressBar: View by lazy { requireNotNull(findViewByIdInFragment(R.id.progress_bar)) }
    private val tryAgainButton: FlatButtonView by lazy { requireNotNull(findViewByIdInFragment<View>(R.id.try_again)) as FlatButtonView }
    private val tourView: View by lazy { requireNotNull(findViewByIdInFragment(R.id.tour)) }
    private val tourContainer: View by lazy { requireNotNull(findViewByIdInFragment(R.id.tour_container)) }
    /**
     * Created on first use because it needs an attached activity; recognizeBarcode uses it when
     * reporting a missing network.
     */
    private val errorHandler: ErrorNoticeHandler by lazy { ErrorNoticeHandler(this@BillBarcodeScannerFragment, requireActivity()) }

    private val flashAvailable = true

    /**
     * Registered in onViewCreated and unregistered in onDestroy.
     */
    private val hideTourReceiver = ActionBroadcastReceiver()

    lateinit var prefs: AppPreferences
    lateinit var analyticsSender: AnalyticsListener
    lateinit var walletApiContentRepository: BarcodeRecognitionRepository

    /**
     * False while the tour covers the scanner; onSaveInstanceState stores it and onViewCreated
     * restores it before initViews applies it.
     */
    private var viewsVisible = true

    override fun getFrameWidth(): Int =
        resources.getDimensionPixelOffset(R.dimen.camera_barcode_scanner_viewfinder_size)

    /**
     * Height comes from the same viewfinder size used for the width.
     */
    override fun getFrameHeight(): Int =
        resources.getDimensionPixelOffset(R.dimen.camera_barcode_scanner_viewfinder_size)

    /**
     * getDimensionPixelSize rounds the dimension, while the frame sizes use
     * getDimensionPixelOffset, which truncates.
     */
    override fun getFrameMargin(): Int {
        return resources.getDimensionPixelSize(R.dimen.bill_barcode_scanner_viewfinder_top_margin)
    }

    /**
     * flashAvailable is always true, so repeat scanning is always allowed here.
     */
    override fun isRepeatScanAllowed(): Boolean {
        return flashAvailable
    }

    override fun shouldPauseOnFound(): Boolean {
        return true
    }

    /**
     * Two rules open the identification status screen on their matching page; any other rule calls
     * stopRecognition, as the generic try-again button does.
     */
    private fun handleFailure(failure: WalletContentFailure) {
        when (failure.rule) {
            BarcodeRecognizeRule.WELRADEX_REQUIRED -> {
                startActivity(
                    IdentificationStatusesActivity.createStatusPageIntent(
                        requireContext(),
                        StatusPage.NAMED
                    )
                )
            }
            BarcodeRecognizeRule.IDENTIFICATION_REQUIRED -> {
                startActivity(
                    IdentificationStatusesActivity.createStatusPageIntent(
                        requireContext(),
                        StatusPage.IDENTIFICATION
                    )
                )
            }
            else -> {
                stopRecognition()
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun initViews() {
        // Inflated with no parent, hence the suppressed lint warning; the view hierarchy is
        // attached only by addOverlayView, before any lazy view is read.
        val layout = layoutInflater.inflate(R.layout.bill_barcode_scanner_fragment, null)
        addOverlayView(layout)
        closeView.setOnClickListener(this::onCloseClick)
        helpView.setOnClickListener(this::onHelpClick)
        tourView.setOnClickListener(this::onTourClick)
        // Applies the saved or default visibility, so a fragment recreated during the tour keeps
        // the overlay hidden.
        updateViewsVisibility(viewsVisible)
    }

    /**
     * A WalletContentFailure supplies its own hint and button title, and its button goes to
     * handleFailure. Anything else, including null from a missing network, gets the generic hint
     * and a button that stops recognition.
     */
    private fun showFailure(failure: Any?) {
        if (failure is WalletContentFailure) {
            hintView.text = failure.getHintText(requireContext())
            with(tryAgainButton) {
                text = failure.getScanButtonTitle(requireContext())
                setOnClickListener { onFailureClick(failure) }
            }
        } else {
            if (failure is BarcodeRecognizeRepeatFailure) {
                // A repeat failure also opens the QR-code-not-active dialog for that barcode.
                showQrCodeNotActiveError(failure.barcode)
            }
            hintView.setText(R.string.bill_barcode_scanner_qr_hint_failed)
            with(tryAgainButton) {
                text = getString(R.string.action_try_again)
                setOnClickListener(this@BillBarcodeScannerFragment::onTryAgainClick)
            }
        }
    }

    /**
     * This is attached only in showFailure's WalletContentFailure branch, so the cast matches the
     * value captured there.
     */
    private fun onFailureClick(failure: Any) {
        handleFailure(failure as WalletContentFailure)
    }

    private fun onTryAgainClick(view: View) {
        stopRecognition()
    }

    private fun onCloseClick(view: View) {
        activity?.finish()
    }

    private fun onHelpClick(view: View) {
        FaqNavigator.openBillBarcodeFaq(requireContext())
    }

    private fun onTourClick(view: View) {
        showTour()
    }

    // Links on the money host of the form /to/{recipient}/{amount} are handled without a server call
    private fun parsePaymentUrl(url: String): BarcodeRecognizeResponse? {
        // For example, with the session's money host, the path /to/4100/250 gives to=4100 and
        // amount_due=250. A bare /to gives an empty map. Another host, or a first segment other
        // than "to", returns null, and the repository handles the code.
        val uri = Uri.parse(url)
        val segments = uri.pathSegments.iterator()
        // If the session's money URL has no parsable host, host is null and local parsing is
        // skipped.
        val host = Uri.parse(App.getSessionProvider().current.money).host
        if (host == null || host != uri.host || !segments.hasNext() || segments.next() != "to") {
            return null
        }
        // Sized for the two keys at most that the path can fill.
        val requestParameters = HashMap<String, String>(2)
        if (segments.hasNext()) {
            requestParameters["to"] = segments.next()
        }
        if (segments.hasNext()) {
            requestParameters["amount_due"] = segments.next()
        }
        return BarcodeRecognizeParametersResponse(BarcodeRecognizeResponseType.PAYMENT_PARAMETERS, requestParameters)
    }

    private fun sendScanAnalytics(result: ResultProcessing) {
        // The when has no else branch, so it compiles only while these two cases cover every
        // ResultProcessing; a new subtype must be handled here.
        val resultOK = when (result) {
            ResultProcessingEmpty -> true
            is ErrorResultProcessing -> false
        }
        analyticsSender.onEvent(
            AnalyticsEvent("qrscanning").addParameter(BooleanParameter(resultOK, "success"))
        )
    }

    /**
     * Each response type adds one extra. A type not listed still sets RESULT_OK with an empty
     * Intent, and nothing is set once the activity is gone.
     */
    private fun setScanResult(result: BarcodeRecognizeResponse) {
        val data = Intent()
        when (result) {
            is BarcodeRecognizeRedirectResponse -> {
                data.putExtra(
                    "ru.quasano.money.extra.REDIRECT_URL",
                    result.getUrl()
                )
            }
            is BarcodeRecognizeQrCodeLoginResponse -> {
                data.putExtra(
                    "ru.quasano.money.extra.EXTRA_QR_LOGIN_PROCESS_ID",
                    result.getProcessId()
                )
            }
            is BarcodeRecognizeParametersResponse -> {
                data.putExtra(
                    "ru.quasano.money.extra.PARAMS",
                    fromMap(result.getPaymentParameters())
                )
            }
            is BarcodeRecognizeShowcaseResponse -> {
                // The showcase id becomes the scid of a ShowcaseReference, which is wrapped as a
                // Parcelable for the Intent.
                val reference = ShowcaseReference.Builder()
                    .setScid(result.getId().toLong())
                    .setTitle(result.getTitle())
                    .setUrl(result.getUrl())
                    .setParams(result.getParameters())
                    .create()
                data.putExtra(
                    "ru.quasano.money.extra.SHOWCASE_REFERENCE",
                    ShowcaseReferenceParcelable(reference)
                )
            }
        }
        activity?.setResult(Activity.RESULT_OK, data)
    }

    private fun updateViewsVisibility(visible: Boolean) {
        // Stored first so that onSaveInstanceState sees the latest state.
        viewsVisible = visible
        setScanBorderVisible(visible)
        views.visibility = if (visible) View.VISIBLE else View.GONE

        if (visible) {
            tourContainer.background = null
        } else {
            // While the tour is shown, the tone background behind the tour container covers the
            // camera preview.
            tourContainer.setBackgroundResource(R.color.color_tone)
        }
    }

    private fun showQrCodeNotActiveError(barcode: String) {
        // The child fragment manager ties the dialog to this fragment, and its actions return
        // through the ActionListener methods.
        withChildFragmentManager { fragmentManager ->
            QrCodeNotActiveBottomSheetDialog
                .showDialog(fragmentManager, barcode)
        }
    }

    private fun showTour() {
        // The overlay is hidden before the tour is placed into tour_container.
        updateViewsVisibility(false)
        activity?.commitFragmentTransaction {
            it.replace(
                R.id.tour_container,
                TourFragmentFactory.createTour(requireContext(), 2, null)
            )
            // The back-stack entry is what the HIDE_TOUR receiver pops to remove the tour.
            it.addToBackStack(null)
        }
    }

    override fun stopScanning() {
        super.stopScanning()
        // The progress bar stays visible until handleRecognitionResult hides it.
        progressBar.visibility = View.VISIBLE
    }

    override fun resetScanState() {
        super.resetScanState()
        // Returns the screen to the searching state: searching hint, tour button shown, progress
        // and try-again hidden.
        hintView.setText(R.string.bill_barcode_scanner_qr_hint_searching)
        tourView.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        tryAgainButton.visibility = View.GONE
    }

    override fun recognizeBarcode(scannedText: String, format: BarcodeFormat?): ResultProcessing {
        // A null activity counts as no network.
        val networkAvailable = activity?.let { DeviceUtils.isNetworkAvailable(it) } ?: false
        if (!networkAvailable) {
            // The report is posted to the main thread because it shows UI, and it is skipped if
            // the fragment has no context. The returned ErrorResultProcessing carries no failure,
            // so showFailure takes its generic branch.
            Async.runOnMainThread {
                context?.let { context ->
                    ErrorResults.report(context, errorHandler,
                            ErrorData(ErrorCode.NETWORK_NOT_AVAILABLE), null)
                } }
            return ErrorResultProcessing()
        }
        // Local parsing runs before the repository, so matching payment links never reach the
        // server.
        parsePaymentUrl(scannedText)?.let {
            setScanResult(it)
            return ResultProcessingEmpty
        }

        return when (val result = walletApiContentRepository.recognize(scannedText)) {
            is Outcome.Success -> {
                setScanResult(result.value)
                ResultProcessingEmpty
            }
            is Outcome.Failure -> {
                // Only a BarcodeRecognizeRepeatFailure opens the QR-code-not-active dialog; other
                // failures pass through unchanged.
                val barcode = (result.error as? BarcodeRecognizeRepeatFailure)?.barcode
                if (barcode != null) {
                    showQrCodeNotActiveError(barcode)
                }
                ErrorResultProcessing(result.error)
            }
        }
    }

    override fun handleRecognitionResult(result: ResultProcessing) {
        super.handleRecognitionResult(result)
        sendScanAnalytics(result)
        // On success only the hint changes. On error the failure decides the hint and button, the
        // tour button is hidden and try-again is shown. The progress bar is hidden in both cases.
        if (result == ResultProcessingEmpty) {
            hintView.setText(R.string.bill_barcode_scanner_qr_hint_success)
        } else if (result is ErrorResultProcessing) {
            showFailure(result.failure)
            tourView.visibility = View.GONE
            tryAgainButton.visibility = View.VISIBLE
        }
        progressBar.visibility = View.GONE
    }

    override fun getButtonTextRes(): Int {
        return titleResId
    }

    override fun getTitleTextRes(): Int {
        return permissionDeniedResId
    }

    override fun refresh() {
        // Brings back the overlay after the tour has hidden it.
        updateViewsVisibility(true)
    }

    override fun onCloseRequested() {
        stopRecognition()
    }

    override fun onBarcodeConfirmed(barcode: String) {
        // Resubmits the confirmed barcode through onSameBarcodeFound with no format.
        onSameBarcodeFound(barcode, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onViewCreated.
        activity?.unregisterReceiver(hideTourReceiver)
    }

    override fun onResume() {
        super.onResume()
        val preferences = TourFragmentFactory.QrTourPreferences.getInstance(prefs)
        // The flag is set before showTour, so the tour opens automatically only once, on the first
        // resume ever.
        if (!preferences.isShown) {
            preferences.isShown = true
            showTour()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(EXTRA_VIEWS_VISIBILITY, viewsVisible)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The receiver is registered before initViews, so a HIDE_TOUR broadcast can restore the
        // overlay once the tour is shown.
        activity?.registerReceiver(
            hideTourReceiver,
            IntentFilter("ru.quasano.money.action.HIDE_TOUR")
        )

        savedInstanceState?.let {
            // A missing key defaults to visible.
            viewsVisible = it.getBoolean(EXTRA_VIEWS_VISIBILITY, true)
        }

        initViews()

        analyticsSender.onEvent(AnalyticsEvent("QRScanner"))
    }

    private inner class ActionBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            withFragmentManager { fragmentManager ->
                if ("ru.quasano.money.action.HIDE_TOUR" == intent.action) {
                    fragmentManager.popBackStack()
                    updateViewsVisibility(true)
                }
            }
        }
    }

    companion object {
        private const val EXTRA_VIEWS_VISIBILITY = "views_visibility"
    }
}
