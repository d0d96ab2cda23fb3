/*
 * Writes a check bitmap to a PNG file off the main thread and gives the file path to the FileView.
 * saveCheck runs saveBitmap on the io scheduler and observes the result on the main thread. It
 * calls setEmptyVisible(true) on subscribe and setEmptyVisible(false) once the Single ends either
 * way. Success passes the path to showFile, and an error calls setProgressVisible(true).
 */
package ru.quasano.sdk.fines.presentation.history.check

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import android.graphics.Bitmap
import android.os.Environment


import java.io.FileOutputStream

import app.di.check.FileView

import moxy.InjectViewState


import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.data.network.history.model.PaymentHistoryDetailResponse
import ru.quasano.sdk.fines.utils.subscribeObservable

import rx.Single

import yoo.fines.di.BasePresenter

@InjectViewState
class CheckPresenter : BasePresenter<FileView>() {
    private fun saveBitmap(historyDetails: PaymentHistoryDetailResponse, bitmap: Bitmap): String {
        val extDir = YooFinesSDK.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // The !! throws when getExternalFilesDir returns null, and inside fromCallable that error
        // reaches saveCheck's error callback.
        if (!extDir!!.exists()) {
            extDir.mkdirs()
        }

        // With path /x/Pictures and bill id 42 this gives /x/Pictures/Ticket42.png, and a repeated
        // id overwrites the earlier file.
        val filename =
            String.format("%s/Ticket%s.png", extDir.path, historyDetails.getSupplierBillId())


        //Запишем в файл
        try {
            val file = FileOutputStream(filename)
            file.use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        } finally {
            // The bitmap is recycled whether or not the write succeeds, so callers must not draw
            // it after calling saveCheck.
            bitmap.recycle()
        }

        return filename
    }

    private fun showProgress(presenter: CheckPresenter) {
        presenter.viewState.setEmptyVisible(true)
    }

    private fun hideProgress(presenter: CheckPresenter) {
        presenter.viewState.setEmptyVisible(false)
    }

    fun saveCheck(bitmap: Bitmap, historyDetails: PaymentHistoryDetailResponse) {
        Single.fromCallable<String> { saveBitmap(historyDetails, bitmap) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgress(this@CheckPresenter) }
            .doAfterTerminate { hideProgress(this@CheckPresenter) }
            .subscribeObservable(
                uniqueSubscriptions, {
                    viewState.showFile(it)
                }, {
                    viewState.setProgressVisible(true)
                }, tag = "saveCheck"
            )
    }
}
