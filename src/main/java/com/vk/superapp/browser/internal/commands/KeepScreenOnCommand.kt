/*
 * Handles the KEEP_SCREEN_ON bridge call: for apps on a fixed list it turns on the activity's
 * keep-screen-on flag for a requested number of seconds, then turns it off when a timer ends, is
 * disposed or fails. The success reply is sent right away, before the timer starts.
 */
package com.vk.superapp.browser.internal.commands

import androidx.fragment.app.Fragment
import com.vk.core.util.Screen
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.WebLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class KeepScreenOnCommand(private val fragment: Fragment) : UiCommandHandler() {

    companion object {
        // Only these mini apps may keep the screen on
        private val allowedAppIds = listOf<Long>(
            7573939,
            7475344,
            7405838,
            7388073,
            7942588,
            7914181
        )
    }

    override fun execute(data: String?) {
        try {
            // Null data returns with no reply; a missing or non-integer time throws and is
            // answered as INVALID_PARAMS below.
            val time = JSONObject(data ?: return).getInt("time")
            val appId = bridge?.presenter?.appId

            // The app check comes first, so an unlisted or missing app id gets ACCESS_DENIED even
            // with a bad time; for a listed app, time 1800 passes while 1801 or -1 give
            // INVALID_PARAMS.
            if (!allowedAppIds.contains(appId)) {
                bridge?.sendEventFailed(JsApiMethodType.KEEP_SCREEN_ON, VkAppsErrors.Client.ACCESS_DENIED)
            } else if (time !in 0..1800) {
                bridge?.sendEventFailed(JsApiMethodType.KEEP_SCREEN_ON, VkAppsErrors.Client.INVALID_PARAMS)
            } else {
                startKeepScreenOn(time)
            }
        } catch (e: Exception) {
            bridge?.sendEventFailed(JsApiMethodType.KEEP_SCREEN_ON, VkAppsErrors.Client.INVALID_PARAMS)
            WebLogger.logException(e)
        }
    }

    private fun startKeepScreenOn(time: Int) {
        fragment.activity?.let { Screen.setKeepScreenOn(it, true) }
        bridge?.sendEventSuccess(JsApiMethodType.KEEP_SCREEN_ON, JSONObject().put("result", true))

        // For time 60 the flag is cleared on the main thread 60 seconds later; disposing the
        // subscription earlier through disposables clears it as well.
        val disposable = Completable.timer(time.coerceAtMost(1800).toLong(), TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose { restoreOnDispose() }
            .subscribe({
                restoreOnComplete()
            }, { throwable ->
                restoreOnError(throwable)
            })
        disposables?.add(disposable)
    }

    private fun restoreOnComplete() {
        fragment.activity?.let { Screen.setKeepScreenOn(it, false) }
    }

    private fun restoreOnDispose() {
        fragment.activity?.let { Screen.setKeepScreenOn(it, false) }
    }

    private fun restoreOnError(throwable: Throwable) {
        fragment.activity?.let { Screen.setKeepScreenOn(it, false) }
        bridge?.sendError(JsApiMethodType.KEEP_SCREEN_ON, throwable)
        WebLogger.logException(throwable)
    }
}
