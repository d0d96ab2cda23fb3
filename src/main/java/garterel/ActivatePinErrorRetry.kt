/*
 * Singleton error case without fields; every use shares one instance.
 */
package garterel

object ActivatePinErrorRetry : ActivatePinErrorResponse()
