package contacts.feature

/**
 * Search text and request id that last while the screen lives.
 */
internal interface QueryState {

    var query: CharSequence

    val requestId : String?
}
