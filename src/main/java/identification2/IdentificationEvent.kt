/*
 * A closed set of four events, where one carries an Int result, one carries a message and two
 * carry no data.
 */
package identification2

sealed class IdentificationEvent {
    data class FinishWithResult(val result: Int) : IdentificationEvent()
    data class ErrorMessage(val message: String) : IdentificationEvent()
    object Cancelled : IdentificationEvent()
    object Completed : IdentificationEvent()
}
