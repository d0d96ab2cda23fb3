/*
 * Singleton output for an empty gateway response, shown as processing text.
 */
package pin.activation

object PinProcessingOutput : GarteRelOutput()
