/*
 * Singleton effect signalling that the activation flow has completed.
 */
package pin.activation

object GarteRelCompleted : GarteRelEffect()
