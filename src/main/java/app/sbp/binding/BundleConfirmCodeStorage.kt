/*
 * Keeps the confirmation code, request id and timer start time as entries of the given Bundle, so
 * every read and write goes straight to that bundle and nothing is cached here.
 */
package app.sbp.binding

import android.os.Bundle

class BundleConfirmCodeStorage(val bundle: Bundle) : ConfirmCodeStorage {

    override var code: String?
        get() = bundle.getString(KEY_CODE)
        set(value) {
            bundle.putString(KEY_CODE, value)
        }

    override var requestId: String?
        get() = bundle.getString(KEY_REQUEST_ID)
        set(value) {
            bundle.putString(KEY_REQUEST_ID, value)
        }

    /**
     * Reads 0 when no start time was stored, because Bundle.getLong defaults to 0.
     */
    override var startTimerMillis: Long
        get() = bundle.getLong(KEY_START_TIMER_MILLIS)
        set(value) {
            bundle.putLong(KEY_START_TIMER_MILLIS, value)
        }

    private companion object {
        private const val KEY_CODE = "code"
        private const val KEY_REQUEST_ID = "requestId"
        private const val KEY_START_TIMER_MILLIS = "startTimerMillis"
    }
}
