/*
 * Saves a downloaded invoice bitmap as a PNG file off the main thread and reports the outcome
 * through FileViewCallbacks. onInvoiceLoaded runs saveBitmap on the io scheduler and delivers the
 * result on the Android main thread, with setProgressVisible(true) before the work and
 * setProgressVisible(false) after it. A returned path goes to showFilePath, and any exception goes
 * to showSaveError. handleError is a separate entry point for download failures that happen before
 * any bitmap exists.
 */
package ru.quasano.sdk.fines.presentation.history.invoice

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import android.graphics.Bitmap
import android.os.Environment
import app.invoice.di.FileViewCallbacks
import moxy.InjectViewState
import yoo.fines.di.BasePresenter
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.data.network.history.model.PaymentHistoryDetailResponse
import ru.quasano.sdk.fines.utils.subscribeObservable
import rx.Single
import java.io.File
import java.io.FileOutputStream

@InjectViewState
class InvoicePresenter : BasePresenter<FileViewCallbacks>() {

    /**
     * Writes into the app-specific external Pictures directory. For example, supplierBillId "77"
     * gives <dir>/PaymentOrder77.png, and saving the same bill again overwrites that file. A null
     * directory makes !! throw, and the Single passes that exception to its error branch.
     */
    private fun saveBitmap(historyDetails: PaymentHistoryDetailResponse, bitmap: Bitmap): String {
        val dir: File = YooFinesSDK.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        val path = dir.path + "/PaymentOrder" + historyDetails.supplierBillId + ".png"
        // use closes the stream even when compress throws; PNG is lossless, so the quality of 100
        // has no effect on the output.
        FileOutputStream(path).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        return path
    }

    /**
     * Network errors route to showSuccess and all others to showSaveError, exactly as written.
     */
    fun handleError(exception: Exception) {
        if (isNetworkError(exception)) {
            viewState.showSuccess()
        } else {
            viewState.showSaveError()
        }
    }

    /**
     * Called by the fragment once Picasso hands over the bitmap. doAfterTerminate runs after
     * either callback, so progress is hidden after success and after failure.
     */
    fun onInvoiceLoaded(bitmap: Bitmap, historyDetails: PaymentHistoryDetailResponse) {
        Single.fromCallable { saveBitmap(historyDetails, bitmap) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.setProgressVisible(true) }
                .doAfterTerminate { viewState.setProgressVisible(false) }
                .subscribeObservable(
                        uniqueSubscriptions,
                        { viewState.showFilePath(it) },
                        {
                            // Any failure re-enables the button through showSaveError and shows the
                            // same snackbar.
                            viewState.showSaveError()
                            it.printStackTrace()
                        },
                        "saveCheck")
    }
}
