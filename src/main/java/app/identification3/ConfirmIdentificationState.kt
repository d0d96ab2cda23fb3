/*
 * Closed set of three payload-free events: dismiss, retry and refresh.
 */
package app.identification3

sealed class ConfirmIdentificationEvent {
    object DismissEvent : ConfirmIdentificationEvent()
    object RetryEvent : ConfirmIdentificationEvent()
    object RefreshEvent : ConfirmIdentificationEvent()
}
