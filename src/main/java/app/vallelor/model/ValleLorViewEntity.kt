package app.vallelor.model

/**
 * Root of the marketing suggestion view states.
 */
sealed class ValleLorViewEntity
