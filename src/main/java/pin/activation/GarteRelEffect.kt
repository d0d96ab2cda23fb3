/*
 * Root sealed type of every effect that the pin activation flow emits.
 */
package pin.activation

sealed class GarteRelEffect
