package app.vallelor.model

/**
 * Root of the marketing suggestion view states. Open rather than sealed, because the fullscreen,
 * web view and popup content states live in other packages.
 */
abstract class ValleLorViewEntity
