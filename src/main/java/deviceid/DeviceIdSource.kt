/*
 * Contract implemented by DeviceIdProvider for returning a device identifier string.
 */
package deviceid

interface DeviceIdSource {

    fun getDeviceId(): String
}
