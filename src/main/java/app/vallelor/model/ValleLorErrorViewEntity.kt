package app.vallelor.model

/**
 * Groups the popup states (content, loading and error) apart from states such as the timeout.
 * Open rather than sealed, because the content state lives in another package.
 */
abstract class ValleLorErrorViewEntity : ValleLorViewEntity()
