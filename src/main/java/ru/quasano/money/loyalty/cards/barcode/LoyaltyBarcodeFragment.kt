/*
 * Hosts the loyalty card barcode scanner on top of BaseBarcodeFragment and returns the scanned
 * barcode to the calling activity. Recognition goes through the presenter's parseBarcode.
 * handleRecognitionResult then either asks the presenter to deliver the barcode after a delay,
 * which ends in showBarcode setting RESULT_OK and finishing, or switches the hint to its invalid
 * text and color. Hint text, hint color and tooltip visibility live in one Compose MutableState
 * that the overlay reads, so each update redraws the overlay. The presenter is built lazily and
 * needs an attached context the first time it is used.
 */
package ru.quasano.money.loyalty.cards.barcode

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.lifecycle2.LifecycleListener
import com.google.zxing.BarcodeFormat
import loyalty.partners.CardEditorResources
import resources.Dimens
import app.result.ErrorResultProcessing
import app.result.ResultProcessing
import app.result.ResultProcessingEmpty
import ru.quasano.money.camera.BaseBarcodeFragment
import ru.quasano.money.loyalty.cards.api.models.Barcode
import ru.quasano.money.loyalty.cards.barcode.ui.LoyaltyBarcodeScreen
import ru.quasano.money.loyalty.cards.di.PrideRelFeatureComponent
import ru.quasano.money.loyalty.cards.di.PrideRelFeatureComponentHolder
import ru.quasano.money.loyalty.cards.utils.parc.BarcodeParcelable
import ru.quasano.money.uicomponents.compose.fragmentComposeView
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import app.loyalty.di2.BarcodeCountdownTimer
import app.loyalty.di2.BarcodeResultView
import app.loyalty.di2.BarcodeScanPresenter
import app.loyalty.di2.LoyaltyBarcode
import app.resources.first.SharedResources
import app.events.CoreStrings
import ui.theme.ThemeRepository
import loyalty.cards.repository.TooltipPreferences
import loyalty.cards.repository.TooltipStorage

class LoyaltyBarcodeFragment : BaseBarcodeFragment(), BarcodeResultView {

    companion object {

        fun newInstance(): LoyaltyBarcodeFragment {
            return LoyaltyBarcodeFragment()
        }
    }

    private val contentLayoutId: Int = SharedResources.contentLayout

    private val toolbarLayoutId: Int = CoreStrings.scanTitle

    private val loyaltyComponent: PrideRelFeatureComponent = PrideRelFeatureComponentHolder.component

    /**
     * Read in onViewCreated, so it must be assigned before then, or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var themeResolver: ThemeRepository

    /**
     * Built on first access by createPresenter, which calls requireContext, so that first access
     * must happen while the fragment is attached.
     */
    private val presenter: BarcodeScanPresenter by lazy {
        createPresenter()
    }

    /**
     * Passed to LoyaltyBarcodeScreen. onStarted finishes the activity without setting a result,
     * onStopped finishes it with RESULT_OK and no data, and onDestroyed hides the tooltip.
     */
    private val viewCallbacks: LifecycleListener = object : LifecycleListener {
        override fun onStarted() {
            activity?.finish()
        }

        override fun onStopped() {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }

        override fun onDestroyed() {
            hintState.value = hintState.value.copy(showTooltip = false)
        }


    }

    /**
     * Every update goes through copy, so any field it does not name keeps its current value.
     */
    private val hintState: MutableState<LoyaltyBarcode> = mutableStateOf(
        LoyaltyBarcode(
            barcodeHint = CardEditorResources.barcodeHint,
            barcodeHintColor = BarcodeHintColors.Default,
            showTooltip = false
        )
    )

    /**
     * Restores the default hint text and color but leaves showTooltip as it was.
     */
    override fun resetScanState() {
        super.resetScanState()
        hintState.value = hintState.value.copy(
            barcodeHint = CardEditorResources.barcodeHint,
            barcodeHintColor = BarcodeHintColors.Default
        )
    }

    override fun onQrInvalid() {
        resetScanState()
    }

    override fun recognizeBarcode(scannedText: String, format: BarcodeFormat?): ResultProcessing {
        return presenter.parseBarcode(scannedText, format)
    }

    override fun handleRecognitionResult(result: ResultProcessing) {
        super.handleRecognitionResult(result)
        // Empty means the presenter stored a barcode; hideProgress then delivers it after its
        // pause.
        if (result == ResultProcessingEmpty) {
            presenter.hideProgress()
        } else if (result is ErrorResultProcessing) {
            hintState.value = hintState.value.copy(
                barcodeHint = CardEditorResources.barcodeHintInvalid,
                barcodeHintColor = BarcodeHintColors.Invalid
            )
        }
    }

    /**
     * Called from the presenter's startScanning, which is the callback given to the tooltip timer;
     * it only turns the tooltip on.
     */
    override fun showLoadingError() {
        hintState.value = hintState.value.copy(showTooltip = true)
    }

    override fun shouldFinishOnValid(): Boolean = false

    override fun getButtonTextRes(): Int = contentLayoutId

    override fun getTitleTextRes(): Int = toolbarLayoutId

    /**
     * The barcode goes back wrapped in BarcodeParcelable under the LOYALTY_BARCODE extra, together
     * with RESULT_OK.
     */
    override fun showBarcode(barcode: Barcode) {
        activity?.apply {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra(
                    "ru.quasano.money.loyalty.cards.barcode.extra.LOYALTY_BARCODE",
                    BarcodeParcelable(barcode)
                )
            })
            finish()
        }
    }

    /**
     * Finishes with RESULT_CANCELED and a true CAMERA_NOT_AVAILABLE extra, so the cancel carries
     * its reason.
     */
    override fun onCameraUnavailable() {
        activity?.apply {
            setResult(Activity.RESULT_CANCELED, Intent().apply {
                putExtra("ru.quasano.money.loyalty.cards.barcode.extra.CAMERA_NOT_AVAILABLE", true)
            })
            finish()
        }
    }

    /**
     * Leads to showCameraError, which starts the tooltip timer only if the tooltip was never
     * marked shown.
     */
    override fun onCameraPermissionGranted() {
        super.onCameraPermissionGranted()
        presenter.showCameraError()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loyaltyComponent.injectBarcode(this)
    }

    override fun onDestroyView() {
        // Runs before super so the timer is cancelled and the view cleared; a delayed showBarcode
        // post still pending then finds no view.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addOverlayView(
            fragmentComposeView(
                context = requireContext(),
                palette = themeResolver.getGuiTheme(),
                darkTheme = themeResolver.isNightMode()
            ) {
                // The overlay reads hintState.value here, so each write to that state recomposes
                // the screen.
                LoyaltyBarcodeScreen(hintState.value, viewCallbacks)
            }
        )
        // The border color is skipped when no context is attached.
        context?.let {
            setScanBorderColor(it.resolveColor(AttrRes2.borderColor))
        }
    }

    /**
     * Takes 55% of the margin value, truncated: a margin of 810 px gives 445.5, which becomes 445
     * px.
     */
    override fun getFrameWidth(): Int {
        val marginPx = getFrameMargin()
        return (marginPx * 0.55f).toInt()
    }

    override fun getFrameHeight(): Int =
        resources.getDimensionPixelSize(Dimens.frameHeight)

    // limited to 75% of the screen width
    override fun getFrameMargin(): Int {
        // Returns the smaller of the frameWidth dimension and 75% of the system display width. On
        // a 1080 px screen the cap is 810, so a 900 px dimension gives 810 and a 600 px one stays
        // 600.
        val defaultValue = resources.getDimensionPixelSize(Dimens.frameWidth)
        val tabletMaxWidthScanPx = Resources.getSystem().displayMetrics.widthPixels * 0.75f

        return if (tabletMaxWidthScanPx > defaultValue) {
            defaultValue
        } else {
            tabletMaxWidthScanPx.toInt()
        }
    }

    private fun createPresenter(): BarcodeScanPresenter {
        val preferences: TooltipStorage = TooltipPreferences(requireContext())
        // The callback reads the lazy presenter. The timer is started only from that presenter's
        // showCameraError, and by then the lazy value already exists.
        val timer = BarcodeCountdownTimer(3000L) {
            presenter.startScanning()
        }
        return BarcodePresenter(this, preferences, timer)
    }
}
