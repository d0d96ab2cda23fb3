/*
 * Payload-free singleton error case; match it with is or identity.
 */
package garterel

object ActivatePinErrorInvalid : ActivatePinErrorResponse()
