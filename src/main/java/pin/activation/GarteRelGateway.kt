/*
 * Contract for activating a pin; implementations may block and throw IOException or
 * InterruptedException.
 */
package pin.activation

import java.io.IOException
import garterel.ActivatePinResponse

interface GarteRelGateway {
    @Throws(IOException::class, InterruptedException::class)
    fun activatePin(pin: String): ActivatePinResponse
}
