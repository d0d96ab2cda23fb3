package api.error

/**
 * The name most callers use for [TechnicalFailure2]; both stand for the same type.
 */
typealias TechnicalFailure = TechnicalFailure2
