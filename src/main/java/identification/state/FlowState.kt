/*
 * Sealed set of three singleton states: Start, Finish and Cancel.
 */
package identification.state

sealed class FnsIdentificationSuccessState {
    object Start : FnsIdentificationSuccessState()
    object Finish : FnsIdentificationSuccessState()
    object Cancel : FnsIdentificationSuccessState()
}
