/*
 * Ignores its Unit input and always returns the GarteRelCompleted singleton effect.
 */
package pin.activation

class ActivatePinCompletionMapper : (Unit) -> GarteRelCompleted {
    override fun invoke(output: Unit): GarteRelCompleted {
        return GarteRelCompleted
    }
}
