/*
 * Holds a progress indicator that is created through a main-looper Handler, and lets callers on
 * any thread show it after a delay, tie its cancellation to disposing an Rx subscription, and tear
 * it down. Dialog work is handed to that Handler rather than done on the calling thread.
 */
package com.vk.superapp.core.ui

import android.os.Handler
import android.os.Looper
import androidx.annotation.AnyThread
import com.vk.superapp.core.utils.ThreadUtils
import com.vk.superapp.core.utils.WebLogger
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Обертка над прогресс диалогом.
 *
 * @param dialogProvider поставщик диалога.
 */
@AnyThread
internal class ProgressDialogHolder(
    dialogProvider: () -> ProgressIndicator
) {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var dialog: ProgressIndicator? = null

    init {
        ThreadUtils.runOnUiThread(mainHandler) {
            dialog = dialogProvider()
        }
    }

    /**
     * Показывает диалог.
     */
    private fun showDialog() {
        dialog?.show()
    }

    /**
     * Скрывает диалог.
     */
    private fun dismissDialog() {
        try {
            dialog?.dismiss()
        } catch (_: Exception) {
        }
        // Clearing the reference after dismissal turns any later show or bind into a no-op, so one
        // holder serves a single dialog.
        dialog = null
    }

    /**
     * Отменяет запланированные действия и скрывает диалог.
     */
    fun scheduleDismiss() = try {
        // Removing everything queued on mainHandler before posting the dismissal stops earlier
        // work posted to it from running after the dialog is released.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.post { dismissDialog() }
    } catch (e: Exception) {
        WebLogger.logException(e)
    }

    /**
     * Привязывает диспозабл к диалогу: при отмене диалога диспозабл будет освобождён.
     */
    fun bindDisposable(disposable: Disposable) {
        ThreadUtils.runOnUiThread(mainHandler) {
            dialog?.setOnCancelListener { disposable.dispose() }
        }
    }

    /**
     * Показывает диалог с задержкой.
     */
    fun showDelayed(delay: Long) {
        try {
            ThreadUtils.postToUiThread({ showDialog() }, delay, mainHandler)
        } catch (e: Exception) {
            WebLogger.logException(e)
        }
    }
}
