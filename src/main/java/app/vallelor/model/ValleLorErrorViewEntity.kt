package app.vallelor.model

/**
 * Groups the error states apart from states such as the timeout.
 */
sealed class ValleLorErrorViewEntity : ValleLorViewEntity()
