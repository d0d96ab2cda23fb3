/*
 * Holds nullable pin, fingerprint and attempt settings, with clear resetting all of them.
 */
package settings3

interface SettingsStore {

    var pinEnabled: Boolean?

    var fingerprintEnabled: Boolean?

    var attempts: Int?

    fun clear()
}
