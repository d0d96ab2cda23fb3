package api.error

/**
 * The name most callers use for the failure root [Failure2]; both stand for the same type.
 */
typealias Failure = Failure2
