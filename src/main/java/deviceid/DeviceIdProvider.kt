/*
 * Builds a device identifier from the Android ID; from Android P on, an empty ID yields the
 * constructor's ciphered fallback, otherwise AesCrypto.sha256Encoded of the ID.
 */
package deviceid

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import app.datetime.format.AesCrypto
import extensions.getAndroidId

/**
 * Предоставляет идентификатор устройства.
 */
class DeviceIdProvider constructor(
    private val context: Context,
    private val cipheredFallbackDeviceId: String
) : DeviceIdSource {

    @SuppressLint("HardwareIds")
    override fun getDeviceId(): String {
        val androidId = context.getAndroidId()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (androidId.isEmpty()) cipheredFallbackDeviceId else AesCrypto.sha256Encoded(androidId)
        } else {
            // Before P, the encoded input is androidId, a colon, then Build.SERIAL.
            AesCrypto.sha256Encoded(androidId + ":" + Build.SERIAL)
        }
    }
}
