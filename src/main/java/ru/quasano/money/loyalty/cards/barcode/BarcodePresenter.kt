/*
 * Turns scanned text into a Barcode, hands it to the attached view, and runs a tooltip that is
 * shown once. parseBarcode stores each successful result in lastBarcode, and hideProgress later
 * passes that barcode to the view after a 500 ms background pause. showCameraError starts the
 * countdown timer only if the tooltip has not been marked shown. startScanning then shows the
 * tooltip and records that it was shown. detachView cancels the timer and drops the view.
 */
package ru.quasano.money.loyalty.cards.barcode

import com.google.zxing.BarcodeFormat
import app.util2.toBarcodeType
import app.result.ErrorResultProcessing
import app.result.ResultProcessing
import app.result.ResultProcessingEmpty
import ru.quasano.money.camera.barcode.BarcodeParsingException
import ru.quasano.money.core.utils.Async
import ru.quasano.money.loyalty.cards.api.models.Barcode
import ru.quasano.money.loyalty.cards.api.models.BarcodeType
import app.loyalty.di2.BarcodeCountdownTimer
import app.loyalty.di2.BarcodeParser
import app.loyalty.di2.BarcodeResultView
import app.loyalty.di2.BarcodeScanPresenter
import app.datetime.format.SleepUtils
import loyalty.cards.repository.TooltipStorage

class BarcodePresenter(
    private var view: BarcodeResultView?,
    private val cardsPrefRepository: TooltipStorage,
    private val tooltipTimer: BarcodeCountdownTimer
) : BarcodeScanPresenter {

    /**
     * Only a successful parse overwrites this, so a failed parse leaves the previous barcode in
     * place.
     */
    private var lastBarcode: Barcode? = null

    private fun startTooltipTimer() {
        if (!cardsPrefRepository.isTooltipShown()) {
            tooltipTimer.start()
        }
    }

    override fun startScanning() {
        view?.showLoadingError()
        cardsPrefRepository.markTooltipShown()
    }

    override fun attachView(view: BarcodeResultView) {
        this.view = view
    }

    override fun detachView() {
        tooltipTimer.cancel()
        view = null
    }

    override fun parseBarcode(scannedText: String, format: BarcodeFormat?): ResultProcessing {
        try {
            val barcodeValue: String = BarcodeParser.parse(scannedText)
            val barcodeType: BarcodeType = format.toBarcodeType()
            // A format that maps to UNDEFINED is rejected: the result is an error and lastBarcode
            // stays unchanged.
            return if (barcodeType !== BarcodeType.UNDEFINED) {
                lastBarcode = Barcode(type = barcodeType, value = barcodeValue)
                ResultProcessingEmpty
            } else {
                ErrorResultProcessing()
            }
        } catch (e: BarcodeParsingException) {
            return ErrorResultProcessing()
        }
    }

    override fun showCameraError() {
        startTooltipTimer()
    }

    override fun hideProgress() {
        lastBarcode?.let { barcode ->
            // short pause in the background before handing the barcode to the view on the main thread
            Async.execute {
                SleepUtils.sleep(500L)
                // view is read when the post runs, so if the view is detached during the pause,
                // showBarcode is never called.
                Async.runOnMainThread { view?.showBarcode(barcode) }
            }
        }
    }
}
