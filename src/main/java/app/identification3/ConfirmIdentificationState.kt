package app.identification3

/**
 * All three events are payload-free singletons.
 */
sealed class ConfirmIdentificationState {
    object DismissEvent : ConfirmIdentificationState()
    object RetryEvent : ConfirmIdentificationState()
    object RefreshEvent : ConfirmIdentificationState()
}
