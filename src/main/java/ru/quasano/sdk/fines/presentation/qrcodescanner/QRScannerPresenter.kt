/*
 * Decides where a scanned code leads: to the FINE_NUMBER screen with an extracted number, or back
 * to the view through refresh for another scan. Code 128 input is checked by length only. QR input
 * goes through barcodeApi first and, if no bill id comes back, falls back to a uin= field in the
 * raw text. Each navigating path calls router.exit before navigateTo.
 */
package ru.quasano.sdk.fines.presentation.qrcodescanner

import rx.schedulers.Schedulers
import app.barcode2.BarcodeApi
import app.checkout.SdkPreferences
import yoo.fines.di.BasePresenter
import moxy.InjectViewState
import app.fines.di2.FinesMessageNotifier
import app.di.qrscanner.RefreshView
import ru.quasano.sdk.fines.data.barcode.Status
import ru.quasano.sdk.fines.presentation.finebynumber.FineNumberData
import ru.quasano.sdk.fines.utils.subscribeObservable
import rx.android.schedulers.AndroidSchedulers
import app.ui.NetworkErrorChecker

@InjectViewState
class QRScannerPresenter(
    private val barcodeApi: BarcodeApi,
    private val preference: SdkPreferences,
    private val router: FinesMessageNotifier
) : BasePresenter<RefreshView>() {

    fun onBarcodeEntered(barcode: String) {
        // Only values of 20 or 25 characters pass; a 19-character value, for example, triggers
        // refresh, which re-enables scanning two seconds later.
        if (barcode.length != 20 && barcode.length != 25) return viewState.refresh()
        router.exit()
        router.navigateTo(
            "FINE_NUMBER",
            FineNumberData(
                barcode,
                false
            )
        )
    }

    fun recognizeBarcode(barcode: String) {
        // The !! throws when getInstanceId returns null. Results are delivered on the main thread,
        // so viewState and router are used there.
        barcodeApi.invoke(barcode, preference.getInstanceId()!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeObservable(
            uniqueSubscriptions,
            onNext = {
                if (it.status == Status.SUCCESS) {
                    val billId = it.showcase?.params?.get("SupplierBillID")
                    if (!billId.isNullOrEmpty()) {
                        router.exit()
                        router.navigateTo(
                            "FINE_NUMBER",
                            FineNumberData(
                                billId,
                                false
                            )
                        )
                    } else {
                        handleUinBarcode(barcode)
                    }
                } else {
                    handleUinBarcode(barcode)
                }
            },
            onError = {
                if (NetworkErrorChecker.isNetworkError(it)) {
                    // Network failures go to showResult, while every other error asks for another
                    // scan through refresh.
                    viewState.showResult()
                } else {
                    viewState.refresh()
                }
            },
            tag = "barcodeRecognize"
        )
    }

    private fun handleUinBarcode(barcode: String) {
        if (barcode.contains("uin=")) {
            router.exit()
            router.navigateTo(
                "FINE_NUMBER",
                FineNumberData(
                    barcode.substringAfter("uin=").substringBefore("|"),
                    false
                )
            )
        } else {
            viewState.refresh()
        }
    }

    fun closeScanner() {
        router.exit()
    }

    fun onManualInput() {
        router.exit()
    }
}
