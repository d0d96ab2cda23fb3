/*
 * Switches a ContentState between its two cases, carrying withReject over; a state already in the
 * target case is returned unchanged.
 */
package app.confirm.input

fun ContentState.toContentLoaded() =
    when (this) {
        is ContentState.ContentInProgress -> ContentState.ContentLoaded(withReject = withReject, isFormValid = false)
        else -> this
    }

fun ContentState.toContentInProgress() =
    when (this) {
        is ContentState.ContentLoaded -> ContentState.ContentInProgress(withReject = withReject)
        else -> this
    }
