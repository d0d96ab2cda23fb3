/*
 * Keeps the settings only in memory fields, where null means unset, and clear returns every field
 * to null.
 */
package settings3

class SettingsStoreImpl : SettingsStore {
    override var pinEnabled: Boolean? = null
    override var fingerprintEnabled: Boolean? = null
    override var attempts: Int? = null

    override fun clear() {
        pinEnabled = null
        fingerprintEnabled = null
        attempts = null
    }
}
