/*
 * Base type for the error effects produced when pin activation fails.
 */
package pin.activation

sealed class ActivatePinErrorOutput : GarteRelEffect()
